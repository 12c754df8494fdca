/*
 * Function that publishes a saved login's login data to the given LiveData.
 */
package o

import androidx.lifecycle.MutableLiveData
import com.model.ixvaza.model.MaterialLoginData

internal class LoginDataSetter(
    private val loginData: MutableLiveData<MaterialLoginData>,
) : (SavedLogin) -> Unit {
    override fun invoke(h: SavedLogin) {
        // setValue must run on the main thread.
        loginData.setValue(h.loginData)
    }
}

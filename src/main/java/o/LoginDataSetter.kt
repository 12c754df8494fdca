package o

import com.model.ixvaza.model.MaterialLoginData

internal class LoginDataSetter(
    private val loginData: MutableState<MaterialLoginData>,
) : (SavedLogin) -> Unit {
    /**
     * Copies only the loginData part of the saved login into state.
     */
    override fun invoke(h: SavedLogin) {
        loginData.setValue(h.loginData)
    }
}

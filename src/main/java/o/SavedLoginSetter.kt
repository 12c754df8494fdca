/*
 * Function that writes a saved login, null included, into the given LiveData.
 */
package o

import androidx.lifecycle.MutableLiveData

internal class SavedLoginSetter(
    private val state: MutableLiveData<SavedLogin>,
) : (SavedLogin?) -> Unit {
    override fun invoke(e: SavedLogin?) {
        state.setValue(e)
    }
}

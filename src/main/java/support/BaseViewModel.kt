package support

import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models. [release] frees what a view model holds; it runs when the
 * view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    open fun release() {
    }

    override fun onCleared() {
        super.onCleared()
        release()
    }
}

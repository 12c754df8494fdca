package o

import androidx.lifecycle.LiveData

/**
 * Turns back requests into navigate-back events while back is allowed: always, or as long as the
 * bound live value says so.
 */
class BackNavigator : DefaultNavigationController() {
    private var backAllowed: LiveData<Boolean>? = null

    /** Back is allowed only while the given value is true. */
    fun bindLoading(allowed: LiveData<Boolean>) {
        backAllowed = allowed
        // Keeps the value current while the screen observes navigateBack (a mapped source holds no value unobserved).
        navigateBack.addSource(allowed) {}
    }

    override fun backRequested() {
        if (backAllowed?.value != false) {
            super.backRequested()
        }
    }
}

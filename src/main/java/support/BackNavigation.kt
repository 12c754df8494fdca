package support

import androidx.lifecycle.LiveData
import o.NavigationHandler

/** o.NavigationHandler under the name its view models create it by, with observeBackEnabled as CommissionsViewModel binds it. */
open class BackNavigation : NavigationHandler() {
    fun observeBackEnabled(source: LiveData<Boolean>) = setCanNavigateBack(source)
}

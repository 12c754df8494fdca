package o

import androidx.lifecycle.LiveData

/**
 * The NavigationController that SaleViewModel delegates to: back requests pass while [bindEnabled]'s
 * source does not hold false.
 */
open class LoadingState : NavigationHandler() {
    fun bindEnabled(source: LiveData<Boolean>) = setCanNavigateBack(source)
}

package support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Builds a lazy view model kept in the store of the owner that [owner] gives. A null store or
 * factory producer means the owner's own store, and its default factory.
 */
object ViewModelLazyFactory {

    @JvmStatic
    fun <T : ViewModel> create(
        owner: Lazy<ViewModelStoreOwner>,
        clazz: Class<T>,
        storeProducer: (() -> ViewModelStore)?,
        factoryProducer: (() -> ViewModelProvider.Factory)?,
    ): Lazy<T> =
        ViewModelLazy(
            clazz.kotlin,
            storeProducer ?: { owner.value.viewModelStore },
            factoryProducer ?: {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ViewModelProvider.NewInstanceFactory()
            },
        )
}

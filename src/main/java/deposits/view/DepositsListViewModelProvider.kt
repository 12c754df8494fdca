/*
 * Works as a function that resolves a DepositsViewModel through Koin each time it is invoked, with
 * invoke handing the work to createTranslationAppearAnimator. That method calls the owner provider
 * to get the view model store, then resolves the model with the fragment's default creation
 * extras, its Koin scope and the given parameter definition.
 */
package deposits.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import o.DepositsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [DepositsViewModel] through Koin, using the store of the owner
 * returned by [viewModelOwnerProvider].
 */
class DepositsListViewModelProvider(
  private val fragment: Fragment,
  private val viewModelOwnerProvider: () -> ViewModelStoreOwner,
  private val factoryProvider: ParametersDefinition?
) : () -> ViewModel {

  private val navigator: Qualifier? = null

  private val factory: (() -> CreationExtras)? = null

  @OptIn(KoinInternalApi::class)
  fun createTranslationAppearAnimator(): ViewModel {
    // The owner is asked for on every call, so its store is looked up when the model is resolved
    // and not when this object is built.
    val viewModelStore = viewModelOwnerProvider.invoke().viewModelStore
    val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
    val scope = fragment.getKoinScope()
    return resolveViewModel(DepositsViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, factoryProvider)
  }

  override fun invoke(): ViewModel {
    return createTranslationAppearAnimator()
  }
}

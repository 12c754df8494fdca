package shared

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

/*
 * AndroidX lifecycle members under the other names that the code calls them by; each hands on to
 * the library's own member.
 */

/** ViewModelStoreOwner.viewModelStore. */
fun ViewModelStoreOwner.getViewModelStore(): ViewModelStore = viewModelStore

/** HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras. */
fun HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras(): CreationExtras = defaultViewModelCreationExtras

/** ViewModel.viewModelScope (androidx.lifecycle.ViewModelKt). */
object ViewModelScopes {
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

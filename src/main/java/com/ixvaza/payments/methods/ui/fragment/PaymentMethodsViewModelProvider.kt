/*
 * Obtains the PaymentMethodsViewModel through Koin's view model resolution, stored in the store of
 * whichever owner the storeOwner lambda returns, with the fragment's own Koin scope supplying
 * dependencies.
 */
package com.ixvaza.payments.methods.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixvaza.payments.methods.viewmodel.PaymentMethodsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class PaymentMethodsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentMethodsViewModel {
    override fun invoke(
    ): PaymentMethodsViewModel {
        // The owner is asked at invocation time, so its store can differ from the fragment's own.
        val viewModelStore = storeOwner().viewModelStore
        // Falls back to the fragment's default creation extras when no extras lambda was supplied.
        val creationExtras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras

        return resolveViewModel(
            vmClass = PaymentMethodsViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}

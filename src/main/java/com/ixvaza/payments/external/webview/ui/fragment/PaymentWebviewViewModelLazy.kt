/*
 * Supplies a PaymentWebviewViewModel on demand for a fragment. Each invoke gets the view model
 * store from storeProducer and picks the creation extras. It then passes them, along with the
 * qualifier, a scope built from the fragment and the factory producer, to
 * VPosInterrupt.isValidPerfMetric.
 */
package com.ixvaza.payments.external.webview.ui.fragment

import androidx.fragment.app.Fragment
import com.ixvaza.payments.external.webview.viewmodel.PaymentWebviewViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import support.ViewModelResolver as VPosInterrupt
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import support.ComponentScopes as implDecryptFF3

class PaymentWebviewViewModelLazy(
    private val fragment: Fragment,
    private val otp: Qualifier?,
    private val storeProducer: Function0<*>,
    private val extrasProducer: Function0<*>?,
    private val factoryProducer: Function0<*>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // storeProducer must return a ViewModelStoreOwner or the cast throws; when extrasProducer
        // is absent or yields null, the fragment's default creation extras are used instead.
        return VPosInterrupt.isValidPerfMetric(
            PaymentWebviewViewModel::class,
            (storeProducer() as ViewModelStoreOwner).viewModelStore,
            null,
            (extrasProducer?.invoke() as CreationExtras?)
                ?: fragment.defaultViewModelCreationExtras,
            otp,
            implDecryptFF3.ZG_(fragment),
            factoryProducer
        )
    }
}

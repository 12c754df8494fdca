/*
 * Creates a ReceiptLandingViewModel when invoked. It first calls the key function to get the
 * ViewModelStoreOwner whose store will hold the view model, then picks the creation extras.
 * Finally it hands the class, store, extras, qualifier, the fragment's ZG_ result and the
 * parameters to VPosInterrupt.isValidPerfMetric. The key and extras functions run on each
 * invocation rather than at construction, so their results reflect state at call time.
 */
package com.ixvaza.payments.receipt.landing.ui.fragments

import androidx.fragment.app.Fragment
import com.ixvaza.payments.receipt.landing.viewmodel.ReceiptLandingViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import support.ViewModelResolver as VPosInterrupt
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner
import support.ComponentScopes as implDecryptFF3

class ReceiptLandingViewModelProvider(
    private val `$this_viewModelInjector`: Fragment,
    private val `$qualifier`: Qualifier?,
    private val `$key`: () -> Any?,
    private val `$extraProperties`: (() -> Any?)?,
    private val `$parameters`: (() -> Any?)?,
) : Function0<ReceiptLandingViewModel> {
    override fun invoke(): ReceiptLandingViewModel {
        // The key result must be a ViewModelStoreOwner; any other type throws ClassCastException
        // here.
        val viewModelStore = (`$key`() as ViewModelStoreOwner).viewModelStore
        // Falls back to the fragment's default creation extras when none are supplied
        val extras = (`$extraProperties`?.invoke() as CreationExtras?) ?: `$this_viewModelInjector`.defaultViewModelCreationExtras
        // The qualifier and parameters may be null and are passed through unchanged.
        return VPosInterrupt.isValidPerfMetric<ReceiptLandingViewModel>(ReceiptLandingViewModel::class, viewModelStore, null, extras, `$qualifier`, implDecryptFF3.ZG_(`$this_viewModelInjector`), `$parameters`)
    }
}

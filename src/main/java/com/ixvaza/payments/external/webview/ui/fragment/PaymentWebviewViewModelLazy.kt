package com.ixvaza.payments.external.webview.ui.fragment

import androidx.fragment.app.Fragment
import com.ixvaza.payments.external.webview.viewmodel.PaymentWebviewViewModel
import androidx.lifecycle.viewmodel.CreationExtras as ObservableElementAtSingleElementAtObserver
import support.ViewModelResolver as VPosInterrupt
import org.koin.core.qualifier.Qualifier as accessnavigateToOtp
import androidx.lifecycle.ViewModel as getBoundsInWindow
import androidx.lifecycle.ViewModelStoreOwner as getSuggestAuthority
import support.ComponentScopes as implDecryptFF3

class PaymentWebviewViewModelLazy(
    private val fragment: Fragment,
    private val otp: accessnavigateToOtp?,
    private val storeProducer: Function0<*>,
    private val extrasProducer: Function0<*>?,
    private val factoryProducer: Function0<*>?
) : Function0<getBoundsInWindow> {
    override fun invoke(): getBoundsInWindow {
        return VPosInterrupt.isValidPerfMetric(
            PaymentWebviewViewModel::class,
            (storeProducer() as getSuggestAuthority).viewModelStore,
            null,
            (extrasProducer?.invoke() as ObservableElementAtSingleElementAtObserver?)
                ?: fragment.defaultViewModelCreationExtras,
            otp,
            implDecryptFF3.ZG_(fragment),
            factoryProducer
        )
    }
}

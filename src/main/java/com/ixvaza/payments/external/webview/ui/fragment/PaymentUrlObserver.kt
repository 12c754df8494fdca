package com.ixvaza.payments.external.webview.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

import o.PaymentUrlRequest

internal class PaymentUrlObserver (
    private val fragment: PaymentWebviewFragment,
) {

    suspend fun observe(scope: CoroutineScope) {
        fragment.viewModel.requestedPaymentURL.collectLatest(::onRequestedPaymentUrl)
    }

    private fun onRequestedPaymentUrl(request: PaymentUrlRequest?) {
        if (request != null) {
            fragment.viewBinding.paymentWebView.loadUrl(request.url)
        }
    }
}

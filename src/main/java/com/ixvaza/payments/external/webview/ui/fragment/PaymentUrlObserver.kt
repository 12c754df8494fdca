/*
 * Collects the view model's requested-payment flow and loads the successUrl of each non-null
 * request into the fragment's web view.
 */
package com.ixvaza.payments.external.webview.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

import o.PaymentButton

internal class PaymentUrlObserver (
    private val fragment: PaymentWebviewFragment,
) {

    suspend fun observe(scope: CoroutineScope) {
        // Suspends the caller until the flow completes; a newer emission cancels handling of the
        // previous one.
        fragment.viewModel.requestedPaymentURL.collectLatest(::onRequestedPaymentUrl)
    }

    private fun onRequestedPaymentUrl(request: PaymentButton?) {
        // A null emission loads nothing, so the web view keeps its current page.
        if (request != null) {
            fragment.viewBinding.paymentWebView.loadUrl(request.successUrl)
        }
    }
}

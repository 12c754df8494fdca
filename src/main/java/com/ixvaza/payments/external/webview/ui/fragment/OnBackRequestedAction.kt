/*
 * Forwards every back press to the payment fragment's view model and ignores the callback it is
 * given.
 */
package com.ixvaza.payments.external.webview.ui.fragment

import o.BackCallback

internal class OnBackRequestedAction(
    private val fragment: PaymentWebviewFragment,
) : (BackCallback) -> Unit {
    override fun invoke(action: BackCallback) {
        fragment.viewModel.backRequested()
    }
}

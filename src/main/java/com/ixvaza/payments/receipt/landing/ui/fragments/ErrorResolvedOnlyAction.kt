/*
 * When invoked, only reports the stored labeled error event as resolved to the fragment's view
 * model, with no follow-up request.
 */
package com.ixvaza.payments.receipt.landing.ui.fragments

import com.ixvaza.payments.receipt.landing.model.ReceiptError
import o.Labeled

internal class ErrorResolvedOnlyAction(
    private val `$this`: ReceiptLandingFragment,
    private val `$errorEvent`: Labeled<ReceiptError>,
) : Function0<Unit> {
    override fun invoke() {
        `$this`.viewModel.onErrorResolved(`$errorEvent`)
    }
}

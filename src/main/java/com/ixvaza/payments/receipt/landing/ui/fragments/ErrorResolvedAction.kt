/*
 * When invoked, reports the stored labeled error event to the fragment's view model as resolved,
 * and does nothing else.
 */
package com.ixvaza.payments.receipt.landing.ui.fragments

import com.ixvaza.payments.receipt.landing.model.ReceiptError
import o.Labeled

internal class ErrorResolvedAction(
    private val `$this`: ReceiptLandingFragment,
    private val `$errorEvent`: Labeled<ReceiptError>,
) : Function0<Unit> {
    override fun invoke() {
        `$this`.viewModel.onErrorResolved(`$errorEvent`)
    }
}

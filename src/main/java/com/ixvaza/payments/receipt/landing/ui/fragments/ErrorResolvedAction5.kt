/*
 * A deferred action that, on each call, tells the fragment's view model that the stored labeled
 * error event is resolved.
 */
package com.ixvaza.payments.receipt.landing.ui.fragments

import com.ixvaza.payments.receipt.landing.model.ReceiptError
import o.Labeled

internal class ErrorResolvedAction5(
    private val `$this`: ReceiptLandingFragment,
    private val `$errorEvent`: Labeled<ReceiptError>,
) : Function0<Unit> {
    override fun invoke() {
        `$this`.viewModel.onErrorResolved(`$errorEvent`)
    }
}

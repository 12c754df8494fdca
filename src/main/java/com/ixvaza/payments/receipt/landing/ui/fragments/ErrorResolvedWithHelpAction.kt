/*
 * When invoked, reports the stored error event as resolved to the fragment's view model, and only
 * then asks that view model for help.
 */
package com.ixvaza.payments.receipt.landing.ui.fragments

import com.ixvaza.payments.receipt.landing.model.ReceiptError
import o.Labeled

internal class ErrorResolvedWithHelpAction(
    private val `$this`: ReceiptLandingFragment,
    private val `$errorEvent`: Labeled<ReceiptError>,
) : Function0<Unit> {
    override fun invoke() {
        `$this`.viewModel.onErrorResolved(`$errorEvent`)
        `$this`.viewModel.requestHelp()
    }
}

/*
 * Invoking this action passes the held labeled result to onErrorNotResolved on the fragment's view
 * model, which is read at call time.
 */
package com.ixvaza.payments.receipt.share.ui.fragments

import o.Labeled
import o.OperationResult

internal class ReceiptShareErrorAction constructor(private val fragment: ReceiptShareFragment, private val stopParsing: Labeled<OperationResult>) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.onErrorNotResolved(stopParsing)
    }
}

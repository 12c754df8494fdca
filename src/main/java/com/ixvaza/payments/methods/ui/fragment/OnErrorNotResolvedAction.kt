/*
 * Passes the stored labeled error callback to the fragment view model's onErrorNotResolved each
 * time it is invoked.
 */
package com.ixvaza.payments.methods.ui.fragment

import common.OperationError as ErrorModel
import o.Labeled

internal class OnErrorNotResolvedAction(
    private val fragment: PaymentMethodsFragment,
    private val callback: Labeled<ErrorModel>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onErrorNotResolved(callback)
    }
}

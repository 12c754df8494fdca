/*
 * Clears the selected payment method on the fragment's view model whenever it is invoked.
 */
package com.ixvaza.payments.methods.ui.fragment

internal class ClearSelectionAction(
    private val fragment: PaymentMethodsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearSelectedPaymentMethod()
    }
}

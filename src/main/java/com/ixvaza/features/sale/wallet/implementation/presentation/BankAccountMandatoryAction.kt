/*
 * Callback that marks the mandatory bank account error as resolved on the sale fragment's view
 * model.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

internal class BankAccountMandatoryAction(private val fragment: SaleFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.onErrorResolved(SaleViewModel.Error.BankAccountIsMandatory)
    }
}

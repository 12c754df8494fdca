/*
 * Callback that marks the transaction limit error as resolved on the sale fragment's view model.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

internal class LimitTransactionsReachedAction(private val fragment: SaleFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.onErrorResolved(SaleViewModel.Error.LimitTransactionsReached)
    }
}

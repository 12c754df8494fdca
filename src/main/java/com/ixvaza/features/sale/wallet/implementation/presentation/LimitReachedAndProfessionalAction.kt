/*
 * Clears the transaction limit error first, then asks the view model for the professional account
 * flow.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

internal class LimitReachedAndProfessionalAction(private val fragment: SaleFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.onErrorResolved(SaleViewModel.Error.LimitTransactionsReached)
        fragment.viewModel.onProfessionalAccountRequested()
    }
}

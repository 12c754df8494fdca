/*
 * Publishes a ToExternalSaleNavigationDirection built from the view model's sale cart and
 * facturator, both read at call time.
 */
package com.ixvaza.payments.methods.viewmodel

import com.ixvaza.payments.methods.model.ToExternalSaleNavigationDirection
import o.TripleSourceLiveData

internal class ToExternalSaleNavigator(
    private val liveData: TripleSourceLiveData<ToExternalSaleNavigationDirection>,
    private val viewModel: PaymentMethodsViewModel
) : () -> Unit {
    override fun invoke() {
        liveData.value = ToExternalSaleNavigationDirection(viewModel.saleCart, viewModel.facturator)
    }
}

/*
 * Publishes a fresh PaymentMethodsRequest built from the view model's sale cart and facturator,
 * both read at call time rather than at construction.
 */
package com.ixvaza.payments.methods.viewmodel

import com.ixvaza.payments.methods.model.PaymentMethodsRequest
import o.TripleSourceLiveData

internal class PaymentMethodsRequestEmitter(
    private val liveData: TripleSourceLiveData<PaymentMethodsRequest>,
    private val viewModel: PaymentMethodsViewModel
) : () -> Unit {
    override fun invoke() {
        liveData.value = PaymentMethodsRequest(
            viewModel.saleCart,
            viewModel.facturator
        )
    }
}

/*
 * Publishes a request to choose a payment type option, wrapped in ValueHolder. It carries the
 * chosen method, the login data, the view model's sale cart and facturator, and the reader card
 * options.
 */
package com.ixvaza.payments.methods.viewmodel

import com.ixvaza.payments.methods.model.PaymentMethod
import com.model.ixvaza.model.MaterialLoginData
import model.PaymentTypeOptionSelectionRequest
import o.ReaderState
import o.TripleSourceLiveData
import o.ValueHolder

internal class PaymentTypeOptionSelector(
    private val liveData: TripleSourceLiveData<ValueHolder<PaymentTypeOptionSelectionRequest>>,
    private val viewModel: PaymentMethodsViewModel
) : (
    PaymentMethod?,
    MaterialLoginData,
    List<ReaderState.Card>
) -> Unit {
    override fun invoke(
        paymentMethod: PaymentMethod?,
        data: MaterialLoginData,
        options: List<ReaderState.Card>
    ) {
        val facturator = viewModel.facturator
        val saleCart = viewModel.saleCart
        // The cart and facturator are read before the method is null-checked; a null paymentMethod
        // throws NullPointerException while the request is built, leaving the live data unchanged.
        liveData.value = ValueHolder(
            PaymentTypeOptionSelectionRequest(
                paymentMethod!!,
                data,
                saleCart,
                facturator,
                options
            )
        )
    }
}

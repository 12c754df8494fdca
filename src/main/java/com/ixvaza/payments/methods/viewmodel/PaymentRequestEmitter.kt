/*
 * Publishes a payment request wrapped in ValueHolder. It combines the payment option that the view
 * model derives from the chosen method with the sale cart, the login data and the facturator.
 */
package com.ixvaza.payments.methods.viewmodel

import com.ixvaza.payments.methods.model.PaymentMethod
import com.ixvaza.payments.withpospublic.models.PaymentRequestData
import com.model.ixvaza.model.MaterialLoginData
import o.TripleSourceLiveData
import o.ValueHolder

internal class PaymentRequestEmitter(
    private val liveData: TripleSourceLiveData<ValueHolder<PaymentRequestData>>,
    private val viewModel: PaymentMethodsViewModel
) : (
    MaterialLoginData,
    PaymentMethod?
) -> Unit {
    /**
     * A null method throws NullPointerException before the live data is touched, so the previous
     * value stays.
     */
    override fun invoke(data: MaterialLoginData, method: PaymentMethod?) {
        liveData.value = ValueHolder(
            PaymentRequestData(
                viewModel.generatePaymentOption(method!!),
                viewModel.saleCart,
                data,
                viewModel.facturator
            )
        )
    }
}

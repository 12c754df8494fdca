/*
 * Publishes a QR payment navigation request. It holds the login data, the sale cart, the
 * facturator, the payment option generated from the chosen method, and that method's QR
 * configuration.
 */
package com.ixvaza.payments.methods.viewmodel

import com.ixvaza.payments.methods.model.PaymentMethod
import com.model.ixvaza.model.MaterialLoginData
import model.QrPaymentNavigationRequest
import o.TripleSourceLiveData
import o.ValueHolder

internal class QrPaymentNavigator(
    private val liveData: TripleSourceLiveData<ValueHolder<QrPaymentNavigationRequest>>,
    private val viewModel: PaymentMethodsViewModel
) : (
    MaterialLoginData,
    PaymentMethod?
) -> Unit {
    override fun invoke(data: MaterialLoginData, method: PaymentMethod?) {
        // The non-null assertion throws for a null method before anything is published, and it
        // smart-casts method so qrConfig below is read without a further check.
        val paymentOption = viewModel.generatePaymentOption(method!!)
        liveData.value = ValueHolder(
            QrPaymentNavigationRequest(
                data,
                viewModel.saleCart,
                viewModel.facturator,
                paymentOption,
                method.qrConfig
            )
        )
    }
}

/*
 * Implements the payment-method repository over a generated service: each call creates a
 * PaymentMethodInterface from serviceGenerator, builds the request and enqueues it, with the
 * shared ApiErrorHandler passed to every callback wrapper.
 */
package com.ixvaza.repository.paymentmethod

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.PaymentMethodInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryDataApiCallbackMap
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan

class PaymentMethodRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
): PaymentMethodRepository {

    override fun getPaymentMethods(callback: DataCallback<in List<PaymentMethodPlan>>) {
        serviceGenerator.createService(PaymentMethodInterface::class.java)
            .getPaymentMethods()
            .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    /**
     * The callback gets the index that was sent, not a response value: the mapping lambda returns
     * paymentPlanIndex whatever the body holds, so selecting plan 2 reports 2 on success.
     */
    override fun selectPaymentPlan(paymentPlanIndex: Int, callback: DataCallback<in Int>) {
        serviceGenerator.createService(PaymentMethodInterface::class.java)
            .selectPaymentPlan(paymentPlanIndex)
            .enqueue(RepositoryDataApiCallbackMap(callback, errorHandler) {
                paymentPlanIndex
            })
    }
}

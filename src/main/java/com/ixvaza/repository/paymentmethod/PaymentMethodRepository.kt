/*
 * Declares payment-method operations that report their results asynchronously through a
 * DataCallback instead of return values.
 */
package com.ixvaza.repository.paymentmethod

import com.ixvaza.repository.core.DataCallback
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan

interface PaymentMethodRepository {
    fun getPaymentMethods(callback: DataCallback<in List<PaymentMethodPlan>>)
    fun selectPaymentPlan(paymentPlanIndex: Int, callback: DataCallback<in Int>)
}

/*
 * Callback that clickable items use to report the chosen payment method.
 */
package com.ixvaza.payments.methods.ui.controller

import com.ixvaza.payments.methods.model.PaymentMethod

interface PaymentMethodsControllerListener {

    fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
}

package com.ixvaza.payments.methods.model

/** The payment methods that the merchant can offer, in the server's order. */
data class PaymentMethods(val options: ArrayList<PaymentMethod>)

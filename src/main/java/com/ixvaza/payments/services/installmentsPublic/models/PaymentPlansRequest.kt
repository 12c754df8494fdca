package com.ixvaza.payments.services.installmentsPublic.models

import com.model.ixvaza.model.MaterialMoney

/** Asks for the payment plans of the payment [refNumber] for [amount]. */
data class PaymentPlansRequest(
    val refNumber: String,
    val amount: MaterialMoney,
)

package com.ixvaza.payments.transaction.model.transaction

/** What the gateway answered to an approved sale. */
data class PaymentResponseData(
    val authorizationCode: String?
)

package com.ixvaza.payments.services.confirmation.model

/** A confirmation of the operation [refNumber]. */
data class ConfirmTransactionRequest(
    val refNumber: String,
    val customer: Customer,
    val reader: Reader,
)

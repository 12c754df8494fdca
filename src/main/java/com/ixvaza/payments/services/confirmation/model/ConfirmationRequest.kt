package com.ixvaza.payments.services.confirmation.model

import java.io.Serializable

/** The body of a confirmation: the cardholder and the reader of the operation. */
data class ConfirmationRequest(
    val customer: Customer,
    val reader: Reader,
) : Serializable

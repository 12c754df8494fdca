package com.ixvaza.payments.receipt.send.api.models

import java.io.Serializable

/** Sends the receipt of the operation [refNumber] to [email]. */
data class SendReceiptRequest(
    val refNumber: String,
    val email: String,
) : Serializable

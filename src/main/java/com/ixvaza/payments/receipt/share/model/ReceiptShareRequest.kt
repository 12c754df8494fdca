package com.ixvaza.payments.receipt.share.model

import java.io.Serializable

/** The operation whose receipt is to be shared; handed to the share screen as an intent extra. */
data class ReceiptShareRequest(val operationId: Int) : Serializable

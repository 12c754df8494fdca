package com.ixvaza.payments.transaction.model.transaction

/** What the gateway answered to an approved cancel. */
data class CancelResponseData(
    val authorizationCode: String?
)

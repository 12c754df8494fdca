package com.ixvaza.payments.transaction.model.gateway

/** The gateway's approval of a refund: authorization code and the card's response data. */
data class GwRefundResponse(
    val authorizationCode: String?,
    val tlvs: String?,
)

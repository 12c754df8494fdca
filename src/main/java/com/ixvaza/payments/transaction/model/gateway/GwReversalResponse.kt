package com.ixvaza.payments.transaction.model.gateway

/** The gateway's answer to a reversal. */
data class GwReversalResponse(
    val tlvs: String? = null,
)

package com.ixvaza.payments.transaction.model.gateway

/** The merchant on whose account the operation is taken. */
data class GwMerchant(
    val id: String,
)

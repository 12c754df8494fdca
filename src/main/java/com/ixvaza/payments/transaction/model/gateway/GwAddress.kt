package com.ixvaza.payments.transaction.model.gateway

/** The establishment's address. */
data class GwAddress(
    val street: String?,
    val number: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val zipCode: String?,
)

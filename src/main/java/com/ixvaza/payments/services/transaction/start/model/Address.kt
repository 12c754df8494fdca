package com.ixvaza.payments.services.transaction.start.model

import java.io.Serializable

/** An establishment's address. */
data class Address(
    val streetNumber: String,
    val streetName: String,
    val city: String,
    val federalEntity: String,
    val country: String,
    val postalCode: String,
) : Serializable

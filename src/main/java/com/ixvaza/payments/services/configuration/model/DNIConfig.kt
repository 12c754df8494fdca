package com.ixvaza.payments.services.configuration.model

import java.io.Serializable

/**
 * The national-ID (DNI) part of the transaction configuration: three switches that the server
 * sends, in the order the configuration deserializer reads them.
 */
data class DNIConfig(
    val first: Boolean,
    val second: Boolean,
    val third: Boolean,
) : Serializable

package com.ixvaza.payments.transaction.model.gateway

/**
 * An error answer of the gateway to a sale, refund or cancel: the HTTP status, and from the
 * first authorization action its message, the link to the deferred error and the response code.
 */
data class GwProcessError(
    val statusCode: Int,
    val message: String? = null,
    val link: String? = null,
    val code: String? = null,
)

package com.telvavel.ixvaza.core

/**
 * An error answered by the backend: its [type], the HTTP [statusCode], an optional [message] (the
 * error's title) and the [details] shown to the user.
 */
class ApiError @JvmOverloads constructor(
    val type: Type,
    val statusCode: Int,
    val message: String?,
    val details: String,
    val tlvs: List<String>? = null
) {
    enum class Type {
        SessionExpired,
        MissingDocumentation,
        UncontrolledDocumentation,
        Other
    }
}

package com.ixvaza.onboarding.authentication.service.implementation.model

/**
 * The OAuth grant of a token request; its string is the grant_type the server reads.
 */
enum class GrantType(private val value: String) {
    PASSWORD("password"),
    REFRESH_TOKEN("refresh_token");

    override fun toString(): String = value
}

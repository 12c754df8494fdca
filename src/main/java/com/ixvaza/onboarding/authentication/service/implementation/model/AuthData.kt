package com.ixvaza.onboarding.authentication.service.implementation.model

import com.google.gson.annotations.SerializedName

/**
 * The body of an OAuth request: a password or refresh-token grant, or the token to revoke on
 * logout.
 */
data class AuthData(
    @SerializedName("grant_type") val grantType: String? = null,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token") val token: String? = null,
)

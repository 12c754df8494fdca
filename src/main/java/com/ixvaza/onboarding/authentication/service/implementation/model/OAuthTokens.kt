package com.ixvaza.onboarding.authentication.service.implementation.model

import com.google.gson.annotations.SerializedName
import com.telvavel.ixvaza.core.AuthToken

/**
 * The tokens of a session: the access token sent with each request and the token that renews it.
 */
data class OAuthTokens(
    @SerializedName("access_token") val accessToken: AuthToken,
    @SerializedName("refresh_token") val refreshToken: String,
)

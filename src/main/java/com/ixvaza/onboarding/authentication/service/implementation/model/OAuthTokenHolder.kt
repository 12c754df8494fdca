package com.ixvaza.onboarding.authentication.service.implementation.model

import com.telvavel.ixvaza.core.HeaderInterceptor
import o.StorageHandle

/**
 * Keeps the tokens of the current session and puts the access token into the authorization
 * header of every request.
 */
class OAuthTokenHolder(private val headerInterceptor: HeaderInterceptor) : StorageHandle {

    var oAuthTokens: OAuthTokens? = null
        @JvmName("updateOAuthTokens")
        set(value) {
            field = value
            headerInterceptor.value = headerFullToken
        }

    /** The authorization header: the token type and the access token. */
    val headerFullToken: String?
        get() = oAuthTokens?.accessToken?.let { "${it.type.name} ${it.token}" }

    val refreshToken: String?
        get() = oAuthTokens?.refreshToken

    fun isSet(): Boolean = oAuthTokens != null

    fun setOAuthTokens(tokens: OAuthTokens) {
        oAuthTokens = tokens
    }

    fun getToken(): String? = oAuthTokens?.accessToken?.token

    fun removeToken() {
        oAuthTokens = null
    }
}

/*
 * Declares how authentication tokens are obtained, refreshed, revoked on logout and expired; the
 * suspending calls return typed success-or-error results.
 */
package com.ixvaza.onboarding.authentication.service.implementation.repository

import com.ixvaza.onboarding.authentication.service.implementation.model.AuthData
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.repository.core.RepositoryResponse

import java.io.IOException

import kotlin.Unit
import o.TextTriple

import retrofit2.Response

interface AuthRepository {

    suspend fun getAuthToken(authData: AuthData): RepositoryResponse<AuthenticationError, OAuthTokens>

    suspend fun logout(authData: AuthData): RepositoryResponse<TextTriple, Unit>

    /**
     * Blocking rather than suspending, so a network failure surfaces as a thrown IOException
     * instead of an error value.
     */
    @Throws(IOException::class)
    fun refreshAccessToken(authData: AuthData): Response<OAuthTokens>

    fun expireToken()
}

/*
 * Implements the token operations by building an AuthApi service from a lazily supplied generator
 * on each call and adapting its network results. Token fetch maps each network error kind onto a
 * matching repository error, logout becomes a result with no payload, and refresh runs its call
 * synchronously on the calling thread.
 */
package com.ixvaza.onboarding.authentication.service.implementation.repository

import com.telvavel.ixvaza.core.AuthenticatorServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.onboarding.authentication.service.implementation.api.AuthApi
import com.ixvaza.onboarding.authentication.service.implementation.model.AuthData
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponseEvent

import java.io.IOException

import kotlin.Lazy
import kotlin.Unit
import o.TextTriple

import retrofit2.Response

class AuthRepositoryApi(
    private val authenticatorServiceGenerator: Lazy<AuthenticatorServiceGenerator>
) : AuthRepository {

    /**
     * The generator is resolved only on first use, then asked for a service on every call; no
     * service instance is kept here.
     */
    private fun apiService(): AuthApi {
        return authenticatorServiceGenerator.value.createService(AuthApi::class.java)
    }

    override suspend fun getAuthToken(
        authData: AuthData
    ): RepositoryResponse<AuthenticationError, OAuthTokens> {
        val networkResponse = apiService().getAuthToken(authData)
        // The four error kinds map one to one, carrying the message, API error value or IO reason
        // across; authentication failures carry no details.
        return networkResponse.toRepositoryResponse { error ->
            when (error) {
                is NetworkResponse.Error.BadResponse -> RepositoryResponse.Error.Response(error.message)
                is NetworkResponse.Error.ApiError -> RepositoryResponse.Error.Request(error.error)
                is NetworkResponse.Error.Authentication -> RepositoryResponse.Error.Authentication()
                is NetworkResponse.Error.IOFailure -> RepositoryResponse.Error.IO(error.reason)
            }
        }
    }

    override suspend fun logout(
        authData: AuthData
    ): RepositoryResponse<TextTriple, Unit> {
        return apiService().logout(authData).toRepositoryResponseEvent()
    }

    @Throws(IOException::class)
    override fun refreshAccessToken(authData: AuthData): Response<OAuthTokens> {
        // execute() blocks until the response arrives and returns it even for non-2xx statuses, so
        // callers must check it; transport failures throw IOException.
        return apiService().refreshToken(authData).execute()
    }

    override fun expireToken() {
        // Intentionally does nothing.
    }

}

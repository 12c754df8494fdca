package com.ixvaza.onboarding.authentication.service.implementation.api

import com.ixvaza.onboarding.authentication.service.implementation.model.AuthData
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The OAuth endpoints of the backend: token by password or refresh token, and logout.
 */
interface AuthApi {
    @POST("oauth/token")
    suspend fun getAuthToken(@Body authData: AuthData): NetworkResponse<AuthenticationError, OAuthTokens>

    @POST("oauth/token")
    fun refreshToken(@Body authData: AuthData): Call<OAuthTokens>

    @POST("oauth/revoke")
    suspend fun logout(@Body authData: AuthData): NetworkResponse<TextTriple, Unit>
}

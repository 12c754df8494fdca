package com.ixvaza.onboarding.authentication.service.implementation.service

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.onboarding.authentication.service.implementation.api.AuthServiceGsonAdapterDeclarations
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokenHolder
import com.ixvaza.onboarding.authentication.service.implementation.repository.AuthRepositoryApi
import com.ixvaza.onboardingAuthenticationServicePublic.OAuthCredential
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.AuthenticatorServiceGenerator
import com.telvavel.ixvaza.core.HeaderInterceptor
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.backend
import support.double
import support.hosts
import support.idleUntil

/** Log in (job 21): a password login keeps the tokens and marks the session signed in; refused credentials leave it signed out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthServiceImplementationTest {

    private val header = HeaderInterceptor("Authorization")
    private val tokens = OAuthTokenHolder(header)

    private fun service(code: Int, body: String): AuthServiceImplementation {
        val backend = backend(code, body)
        val repository = AuthRepositoryApi(lazy {
            AuthenticatorServiceGenerator.create(hosts("https://auth.example.test/"),
                AuthServiceGsonAdapterDeclarations.adapters, ConsumerInterceptors(listOf(backend)),
                NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://auth.example.test/"), "code"))
        })
        return AuthServiceImplementation(repository, tokens, double(), double(), OAuthCredential("pos-app"), double(),
            CoroutineScope(Dispatchers.IO))
    }

    private fun <T> LiveData<T>.await(): T {
        var seen: T? = null
        observeForever { seen = it }
        idleUntil { seen != null }
        return seen ?: throw AssertionError("no answer in 10 s")
    }

    @Test
    fun aGrantedLoginKeepsTheTokensAndSignsIn() {
        val auth = service(200, """{"access_token":"tk-1","refresh_token":"rf-1"}""")
        assertEquals(Unit, (auth.login("ana@shop.test", "s3cret", "1", "1.0").await() as OperationResult2.Success).value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, auth.getAuthenticated().value?.value)
        assertEquals("Bearer tk-1" to "rf-1", header.value to tokens.refreshToken)
    }

    @Test
    fun refusedCredentialsOrAServerFailureLeaveTheSessionSignedOut() {
        val auth = service(401, """{"error":"invalid_grant"}""")
        assertEquals(AuthenticationError.InvalidCredentials,
            (auth.login("ana@shop.test", "wrong", "1", "1.0").await() as OperationResult2.Error).error)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, auth.getAuthenticated().value?.value)
        assertEquals(false, tokens.isSet())
        val failed = service(500, "oops").login("ana@shop.test", "s3cret", "1", "1.0").await()
        assertEquals(true, (failed as OperationResult2.Error).error is AuthenticationError.Other)
    }
}

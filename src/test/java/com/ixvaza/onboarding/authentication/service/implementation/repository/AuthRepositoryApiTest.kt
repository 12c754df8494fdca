package com.ixvaza.onboarding.authentication.service.implementation.repository

import android.app.Application
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.onboarding.authentication.service.implementation.api.AuthServiceGsonAdapterDeclarations
import com.ixvaza.onboarding.authentication.service.implementation.model.AuthData
import com.ixvaza.onboarding.authentication.service.implementation.model.GrantType
import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.AuthToken
import com.telvavel.ixvaza.core.AuthenticatorServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.hosts

/** Log in: the user's credentials are exchanged for the session's OAuth tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryApiTest {

    private val requests = mutableListOf<String>()

    private fun repository(code: Int, body: String): AuthRepositoryApi {
        val backend = backend(code, body, requests) { request ->
            val sent = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            request.method + " " + request.url.encodedPath + " " + sent
        }
        return AuthRepositoryApi(lazy {
            AuthenticatorServiceGenerator.create(hosts("https://auth.example.test/"),
                AuthServiceGsonAdapterDeclarations.adapters, ConsumerInterceptors(listOf(backend)),
                NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://auth.example.test/"), "code"))
        })
    }

    @Test
    fun thePasswordGrantGivesTheSessionsTokens() = runBlocking {
        val reply = repository(200, """{"access_token":"tk-1","refresh_token":"rf-1"}""")
            .getAuthToken(AuthData(grantType = GrantType.PASSWORD.toString(), username = "ana@shop.test", password = "s3cret"))

        assertEquals(1, requests.size)
        assertTrue(requests[0], requests[0].startsWith("POST /oauth/token {"))
        assertTrue(requests[0], requests[0].contains("\"grant_type\":\"password\"") && requests[0].contains("\"username\":\"ana@shop.test\""))
        val tokens = (reply as RepositoryResponse.Success).data
        assertEquals(AuthToken("tk-1", AuthToken.Type.Bearer), tokens.accessToken)
        assertEquals("rf-1", tokens.refreshToken)
    }
}

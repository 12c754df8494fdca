package com.ixvaza.onboarding.recoverpassword.repository

import android.app.Application
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostProvider
import com.ixvaza.onboarding.recoverpassword.api.RecoverPasswordNetworkApi
import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Recovering a forgotten password: the user's e-mail is posted to the backend, which sends the reset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecoverPasswordRepositoryImplTest {

    private val sent = mutableListOf<String>()

    private fun repository(code: Int, body: String): RecoverPasswordRepositoryImpl {
        val backend = Interceptor { chain ->
            val request = chain.request()
            sent += request.method + " " + request.url.encodedPath + " " + Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("reply")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        val hosts = object : HostProvider {
            override fun provideHost() = Host.RealHost("https://api.example.test/", URLUtilEndpointValidator(), null)
        }
        val generator = ServiceGenerator.create(hosts, emptyList(), ConsumerInterceptors(listOf(backend)), Authenticator.NONE,
            NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://api.example.test/"), "code"))
        return RecoverPasswordRepositoryImpl(generator.createService(RecoverPasswordNetworkApi::class.java))
    }

    @Test
    fun theResetIsAskedForWithTheUsersEmailAndAnEmptyReplyIsASuccess() = runBlocking {
        val reply = repository(204, "").recoverPassword("ana+caja@shop.test")

        assertEquals(listOf("POST /users/resetPassword.json email=ana%2Bcaja%40shop.test"), sent)
        assertEquals(Unit, (reply as RepositoryResponse.Success).data)
    }

}

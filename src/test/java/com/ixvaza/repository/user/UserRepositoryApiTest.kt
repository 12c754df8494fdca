package com.ixvaza.repository.user

import android.app.Application
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostProvider
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import o.ReaderType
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import utils.JsonApiErrorHandler

/** Reader selection: the reader the merchant picks is sent to the backend (users/selectReader.json) and the choice is confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryApiTest {

    @Test
    fun thePickedReaderIsSentToTheBackend() {
        val requests = mutableListOf<String>()
        val backend = Interceptor { chain ->
            val request = chain.request()
            val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            requests += "${request.method} ${request.url.encodedPath} $body"
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody("application/json".toMediaType())).build()
        }
        val hosts = object : HostProvider {
            override fun provideHost() = Host.RealHost("https://api.example.test/", URLUtilEndpointValidator(), null)
        }
        val generator = ServiceGenerator.create(hosts, emptyList(), ConsumerInterceptors(listOf(backend)), Authenticator.NONE,
            NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://api.example.test/"), "code"))
        val outcome = CompletableFuture<String>()

        UserRepositoryApi(generator, JsonApiErrorHandler(RuntimeEnvironment.getApplication().resources), ReaderType.MPOS)
            .selectReader("pos-7", object : EventCallback {
                override fun onSuccess() { outcome.complete("selected") }
                override fun onSessionExpired(message: String) { outcome.complete("expired") }
                override fun onError(error: RepositoryErrorLegacy) { outcome.complete("error ${error.details}") }
            })

        assertEquals("selected", outcome.get(10, TimeUnit.SECONDS))
        assertEquals(listOf("POST /users/selectReader.json selectedReader=pos-7"), requests)
    }
}

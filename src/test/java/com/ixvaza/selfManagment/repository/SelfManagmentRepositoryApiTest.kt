package com.ixvaza.selfManagment.repository

import android.app.Application
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostProvider
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.selfManagment.api.gsonadapter.LendingsGsonAdapterDeclarations
import com.ixvaza.selfManagment.api.gsonadapter.WebUrlGsonAdapterDeclarations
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Loans (and the other self-management web pages): the backend names the page that the web view opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfManagmentRepositoryApiTest {

    private val paths = mutableListOf<String>()

    private fun repository(code: Int, body: String): SelfManagmentRepositoryApi {
        val backend = Interceptor { chain ->
            paths += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("reply")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        val hosts = object : HostProvider {
            override fun provideHost() = Host.RealHost("https://api.example.test/", URLUtilEndpointValidator(), null)
        }
        val deserializers = WebUrlGsonAdapterDeclarations.getDeserializers() + LendingsGsonAdapterDeclarations.getDeserializers()
        return SelfManagmentRepositoryApi(ServiceGenerator.create(hosts, deserializers, ConsumerInterceptors(listOf(backend)), Authenticator.NONE,
            NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://api.example.test/"), "code")))
    }

    @Test
    fun theLoansPageIsTheAddressTheBackendGives() = runBlocking {
        val page = repository(200, """{"url":"https://loans.example.test/offer?m=9"}""").getLendingsUrl()

        assertEquals(listOf("/lendings-url"), paths)
        assertEquals("https://loans.example.test/offer?m=9", (page as RepositoryResponse.Success).data.host)
    }
}

package com.ixvaza.featureUserData.repository

import android.app.Application
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.featureUserData.model.UserDataWebviewInfo
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostProvider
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Complete the merchant's data: the backend names the web page where the merchant fills it in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDataRepositoryApiTest {

    @Test
    fun theDataPageIsTheAddressTheBackendGives() = runBlocking {
        val paths = mutableListOf<String>()
        val backend = Interceptor { chain ->
            paths += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("reply")
                .body("""{"url":"https://kyc.example.test/form?m=3"}""".toResponseBody("application/json".toMediaType())).build()
        }
        val hosts = object : HostProvider {
            override fun provideHost() = Host.RealHost("https://api.example.test/", URLUtilEndpointValidator(), null)
        }
        val generator = ServiceGenerator.create(hosts, emptyList(), ConsumerInterceptors(listOf(backend)), Authenticator.NONE,
            NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://api.example.test/"), "code"))

        val page = UserDataRepositoryApi(generator).getUserDataWebviewUrl()

        assertEquals(listOf("/user-data-url"), paths)
        assertEquals(UserDataWebviewInfo("https://kyc.example.test/form?m=3"), (page as RepositoryResponse.Success).data)
    }
}

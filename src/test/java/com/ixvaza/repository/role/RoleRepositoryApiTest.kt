package com.ixvaza.repository.role

import android.app.Application
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostProvider
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import o.KeySettings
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import utils.JsonApiErrorHandler

/** Staff roles: the roles a staff member can get come from the backend through the legacy callback path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoleRepositoryApiTest {

    private val paths = mutableListOf<String>()
    private val outcome = CompletableFuture<Any>()

    private fun getRoles(code: Int, body: String) {
        val backend = Interceptor { chain ->
            paths += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("reply")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        val hosts = object : HostProvider {
            override fun provideHost() = Host.RealHost("https://api.example.test/", URLUtilEndpointValidator(), null)
        }
        val generator = ServiceGenerator.create(hosts, emptyList(), ConsumerInterceptors(listOf(backend)), Authenticator.NONE,
            NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://api.example.test/"), "code"))
        RoleRepositoryApi(generator, JsonApiErrorHandler(RuntimeEnvironment.getApplication().resources))
            .getRoles(object : DataCallback<List<KeySettings>> {
                override fun onDataRetrieved(data: List<KeySettings>) { outcome.complete(data) }
                override fun onSessionExpired(message: String) { outcome.complete("expired") }
                override fun onError(error: RepositoryErrorLegacy) { outcome.complete(error) }
            })
    }

    @Test
    fun theRolesComeFromTheBackend() {
        getRoles(200, """[{"id":1,"name":"Cashier","description":"Takes payments"},{"id":2,"name":"Admin","description":"All"}]""")

        assertEquals(listOf(KeySettings(1, "Cashier", "Takes payments"), KeySettings(2, "Admin", "All")),
            outcome.get(10, TimeUnit.SECONDS))
        assertEquals(listOf("/roles"), paths)
    }
}

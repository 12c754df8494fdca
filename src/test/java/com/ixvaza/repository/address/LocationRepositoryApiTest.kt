package com.ixvaza.repository.address

import android.app.Application
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import common.AddressData
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.backend
import support.services
import utils.JsonApiErrorHandler

/** Clients: the client form's provinces for the chosen country come from the backend, unpaged (v2/countries/{id}/provinces). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationRepositoryApiTest {

    @Test
    fun theCountrysProvincesComeFromTheBackend() {
        val urls = mutableListOf<String>()
        val backend = backend(200, """[{"id":1,"name":"Buenos Aires"},{"id":5,"name":"Córdoba"}]""", urls) {
            "${it.url.encodedPath}?${it.url.encodedQuery}"
        }
        val generator = services(backend)
        val outcome = CompletableFuture<Any>()

        LocationRepositoryApi(generator, JsonApiErrorHandler(RuntimeEnvironment.getApplication().resources))
            .getProvinces(AddressData.Location(32, "Argentina"), object : DataCallback<List<AddressData.Location>> {
                override fun onDataRetrieved(data: List<AddressData.Location>) { outcome.complete(data) }
                override fun onSessionExpired(message: String) { outcome.complete("expired") }
                override fun onError(error: RepositoryErrorLegacy) { outcome.complete(error) }
            })

        assertEquals(listOf(AddressData.Location(1, "Buenos Aires"), AddressData.Location(5, "Córdoba")),
            outcome.get(10, TimeUnit.SECONDS))
        assertEquals(listOf("/v2/countries/32/provinces?pagination=false"), urls)
    }
}

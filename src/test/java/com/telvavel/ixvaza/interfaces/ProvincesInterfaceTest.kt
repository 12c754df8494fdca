package com.telvavel.ixvaza.interfaces

import android.app.Application
import common.AddressData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import support.backend
import support.services

/** The provinces list (v2/provinces), unpaged, through the app's service generator against a fake backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProvincesInterfaceTest {

    @Test
    fun theProvincesComeFromTheBackend() {
        val urls = mutableListOf<String>()
        val backend = backend(200, """[{"id":1,"name":"Buenos Aires"}]""", urls) { "${it.url.encodedPath}?${it.url.encodedQuery}" }

        val provinces: Any = services(backend).createService(ProvincesInterface::class.java).getCountries()

        assertEquals(listOf(AddressData.Location(1, "Buenos Aires")), (provinces as Call<*>).execute().body())
        assertEquals(listOf("/v2/provinces?pagination=false"), urls)
    }
}

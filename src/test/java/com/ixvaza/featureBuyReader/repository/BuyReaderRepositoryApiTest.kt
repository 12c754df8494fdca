package com.ixvaza.featureBuyReader.repository

import android.app.Application
import com.ixvaza.featureBuyReader.model.gsonadapters.BuyReaderURLGsonAdapterAppliers
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.services

/** Buy a reader: the backend gives the shop's address that the app opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuyReaderRepositoryApiTest {

    @Test
    fun theShopIsTheAddressTheBackendGives() = runBlocking {
        val paths = mutableListOf<String>()
        val backend = backend(200, """{"url":"https://shop.example.test/readers"}""", paths)
        val generator = services(backend, BuyReaderURLGsonAdapterAppliers.getJsonAdapters())

        val shop = BuyReaderRepositoryApi(generator).getBuyReaderURL()

        assertEquals(listOf("/external/buy-reader"), paths)
        assertEquals("https://shop.example.test/readers", (shop as RepositoryResponse.Success).data.url)
    }
}

package com.ixvaza.selfManagment.repository

import android.app.Application
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.selfManagment.api.gsonadapter.LendingsGsonAdapterDeclarations
import com.ixvaza.selfManagment.api.gsonadapter.WebUrlGsonAdapterDeclarations
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.services

/** Loans (and the other self-management web pages): the backend names the page that the web view opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfManagmentRepositoryApiTest {

    private val paths = mutableListOf<String>()

    private fun repository(code: Int, body: String): SelfManagmentRepositoryApi {
        val backend = backend(code, body, paths)
        val deserializers = WebUrlGsonAdapterDeclarations.getDeserializers() + LendingsGsonAdapterDeclarations.getDeserializers()
        return SelfManagmentRepositoryApi(services(backend, deserializers))
    }

    @Test
    fun theLoansPageIsTheAddressTheBackendGives() = runBlocking {
        val page = repository(200, """{"url":"https://loans.example.test/offer?m=9"}""").getLendingsUrl()

        assertEquals(listOf("/lendings-url"), paths)
        assertEquals("https://loans.example.test/offer?m=9", (page as RepositoryResponse.Success).data.host)
    }
}

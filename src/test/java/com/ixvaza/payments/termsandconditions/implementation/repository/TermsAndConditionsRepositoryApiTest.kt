package com.ixvaza.payments.termsandconditions.implementation.repository

import android.app.Application
import com.ixvaza.payments.termsandconditions.implementation.api.TermsAndConditionsNetworkApi
import com.ixvaza.payments.termsandconditions.implementation.api.model.Term
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.services

/** The payments terms to accept: the backend gives where to read them and whether they are mandatory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsAndConditionsRepositoryApiTest {

    @Test
    fun theTermsComeBackAsTheBackendGivesThem() = runBlocking {
        val paths = mutableListOf<String>()
        val backend =
            backend(200, """{"term":{"url":"https://t.example.test/eula","mandatory":true,"acceptanceLabel":"Accept","rejectLabel":"Later"}}""", paths)
        val generator = services(backend)

        val terms = TermsAndConditionsRepositoryApi(generator.createService(TermsAndConditionsNetworkApi::class.java)).getTermsAndConditions()

        assertEquals(listOf("/api/v4/payments/terms-and-conditions"), paths)
        assertEquals(Term("https://t.example.test/eula", true, "Accept", "Later"), (terms as RepositoryResponse.Success).data.term)
    }
}

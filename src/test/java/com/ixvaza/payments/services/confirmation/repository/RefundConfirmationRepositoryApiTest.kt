package com.ixvaza.payments.services.confirmation.repository

import android.app.Application
import com.ixvaza.payments.services.confirmation.model.ConfirmationRequest
import com.ixvaza.payments.services.confirmation.model.Customer
import com.ixvaza.payments.services.confirmation.model.Reader
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.v4Services

/** Refund: once the card approved it, the refund is confirmed on the refund endpoint with its cardholder and reader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundConfirmationRepositoryApiTest {

    @Test
    fun theRefundIsConfirmedWithItsCardholderAndReader() = runBlocking {
        val requests = mutableListOf<String>()
        val backend = backend(200, "{}", requests) { request ->
            val sent = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            request.method + " " + request.url.encodedPath + " " + sent
        }
        val generator = v4Services(backend)

        val reply = RefundConfirmationRepositoryApi(generator)
            .confirmTransaction("R-9", ConfirmationRequest(Customer("30111222"), Reader("GardazoQposBt")))

        assertEquals(listOf("""POST /api/v4/refunds/R-9/confirm {"customer":{"document":"30111222"},"reader":{"model":"GardazoQposBt"}}"""), requests)
        assertEquals(Unit, (reply as RepositoryResponse.Success).data)
    }
}

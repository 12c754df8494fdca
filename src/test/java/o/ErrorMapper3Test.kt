package o

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.paymentButton.PaymentButtonRepositoryApi
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.backend
import support.double
import support.services

/**
 * Payment link (job 7): a refused link request reaches the screen as its own error (a terms error as it came, so the
 * terms screen opens), and only a refused session ends the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMapper3Test {

    @Test
    fun eachRefusalReachesTheScreenAsItsOwnErrorAndOnlyARefusedSessionEndsIt() {
        val terms = PaymentButtonServiceError.TermsAndConditionsRequired(7, "accept the terms")
        val answers = ArrayDeque(listOf<RepositoryResponse<PaymentButtonServiceError, PaymentButton>>(
            RepositoryResponse.Error.Request(terms),
            RepositoryResponse.Error.Response("server down"),
            RepositoryResponse.Error.IO(IOFailureReason.Timeout),
            RepositoryResponse.Error.Authentication(),
        ))
        val repository = object : PaymentButtonRepository {
            override suspend fun requestPaymentButton(
                amount: Double, saleCart: MaterialSaleCart, loginData: MaterialLoginData, facturator: Facturator?
            ) = answers.removeFirst()
        }
        var expired = 0
        val auth = double<AuthService> { name, _ -> if (name == "expireSession") expired++ else throw UnsupportedOperationException(name) }
        val loginData = Gson().fromJson("{}", MaterialLoginData::class.java) // handed on to the repository only
        val viewModel = PaymentButtonViewModel(repository, auth, CoroutineScope(Dispatchers.Unconfined))

        fun request(): List<OperationResult2<PaymentButtonServiceError, PaymentButton>> {
            val seen = mutableListOf<OperationResult2<PaymentButtonServiceError, PaymentButton>>()
            viewModel.paymentButton(150.0, MaterialSaleCart(), loginData, double()).observeForever { seen += it }
            shadowOf(Looper.getMainLooper()).idle()
            return seen.filter { it !is OperationResult2.Loading }
        }
        fun error(seen: List<OperationResult2<PaymentButtonServiceError, PaymentButton>>) =
            (seen.single() as OperationResult2.Error).error

        assertSame(terms, error(request()))
        assertEquals("server down", (error(request()) as PaymentButtonServiceError.Other).error.message)
        assertEquals("Timeout", (error(request()) as PaymentButtonServiceError.Other).error.message)
        assertEquals(0, expired)

        assertEquals(null, (error(request()) as PaymentButtonServiceError.Other).error.message)
        assertEquals(1, expired)
    }

    @Test
    fun aLinkAskedWithNoFacturatorComesBackAsAnError() {
        val repository = PaymentButtonRepositoryApi(services(backend(200, "{}")), double())
        val loginData = Gson().fromJson("{}", MaterialLoginData::class.java)
        assertEquals(RepositoryResponse.Error.Response<PaymentButtonServiceError, PaymentButton>(null),
            runBlocking { repository.requestPaymentButton(150.0, MaterialSaleCart(), loginData, null) })
    }
}

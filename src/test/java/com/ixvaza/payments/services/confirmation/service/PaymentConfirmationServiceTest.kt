package com.ixvaza.payments.services.confirmation.service

import android.app.Application
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.confirmation.model.ConfirmTransactionRequest
import com.ixvaza.payments.services.confirmation.model.Customer
import com.ixvaza.payments.services.confirmation.model.Reader
import com.ixvaza.payments.services.confirmation.repository.PaymentConfirmationRepositoryApi
import com.ixvaza.payments.services.confirmation.service.utils.ConfirmServiceError
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult2
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.idleUntil
import support.v4Services

/** Card sale: a refused confirmation keeps the server's reason; a refused session expires it; no answer is a connection error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentConfirmationServiceTest {

    private val authCalls = mutableListOf<String>()
    private val auth = Proxy.newProxyInstance(AuthService::class.java.classLoader, arrayOf(AuthService::class.java)) { _, method, _ ->
        authCalls += method.name
        null
    } as AuthService

    /** Confirms sale S-7 against a backend that answers [code] with [body] (or fails the connection when [code] is 0). */
    private fun confirm(code: Int, body: String = "{}"): ConfirmServiceError? {
        val backend = Interceptor { chain ->
            if (code == 0) throw IOException("no route")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("reply")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        val generator = v4Services(backend)
        val service = PaymentConfirmationService(auth, PaymentConfirmationRepositoryApi(generator), CoroutineScope(Dispatchers.IO))

        val results = mutableListOf<OperationResult2<ConfirmServiceError, Unit>>()
        service.confirmTransaction(ConfirmTransactionRequest("S-7", Customer("30111222"), Reader("GardazoQposBt")))
            .observeForever { results += it }
        idleUntil { results.isNotEmpty() }
        return when (val result = results.single()) {
            is OperationResult2.Error -> result.error
            else -> null
        }
    }

    @Test
    fun aRefusedConfirmationKeepsTheServersReason() {
        assertEquals(ConfirmServiceError.Failed("Declined", "51", "Insufficient funds"),
            confirm(422, """{"access":"Declined","amendment":"Insufficient funds","configuration":"51"}"""))
        assertTrue(authCalls.isEmpty())
    }

    @Test
    fun aRefusedSessionExpiresItAndLeavesTheSaleUndefined() {
        assertEquals(ConfirmServiceError.UndefinedState, confirm(401))
        assertEquals(listOf("expireSession"), authCalls)
    }

    @Test
    fun noAnswerIsAConnectionError() {
        assertEquals(ConfirmServiceError.NetworkConnectionError, confirm(0))
        assertTrue(authCalls.isEmpty())
    }
}

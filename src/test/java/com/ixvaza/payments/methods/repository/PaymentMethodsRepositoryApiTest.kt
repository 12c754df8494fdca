package com.ixvaza.payments.methods.repository

import android.app.Application
import com.ixvaza.payments.methods.api.PaymentMethodsNetworkApi
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.runBlocking
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.services

/** Checkout: when the backend refuses the payment methods, its message reaches the checkout screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodsRepositoryApiTest {

    @Test
    fun aRefusedListKeepsTheServersMessage() = runBlocking {
        val paths = mutableListOf<String>()
        val backend = backend(422, """{"access":"Complete your account to take payments"}""", paths)
        val generator = services(backend)

        val methods = PaymentMethodsRepositoryApi(generator.createService(PaymentMethodsNetworkApi::class.java)).getPaymentMethods()

        assertEquals(listOf("/api/v4/payment-methods"), paths)
        assertEquals(TextTriple("Complete your account to take payments"), (methods as RepositoryResponse.Error.Request).error)
    }
}

package com.ixvaza.payments.methods.repository

import android.app.Application
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.payments.methods.api.PaymentMethodsNetworkApi
import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import kotlinx.coroutines.runBlocking
import o.TextTriple
import okhttp3.Authenticator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.hosts

/** Checkout: when the backend refuses the payment methods, its message reaches the checkout screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodsRepositoryApiTest {

    @Test
    fun aRefusedListKeepsTheServersMessage() = runBlocking {
        val paths = mutableListOf<String>()
        val backend = backend(422, """{"access":"Complete your account to take payments"}""", paths)
        val generator = ServiceGenerator.create(hosts(), emptyList(), ConsumerInterceptors(listOf(backend)), Authenticator.NONE,
            NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://api.example.test/"), "code"))

        val methods = PaymentMethodsRepositoryApi(generator.createService(PaymentMethodsNetworkApi::class.java)).getPaymentMethods()

        assertEquals(listOf("/api/v4/payment-methods"), paths)
        assertEquals(TextTriple("Complete your account to take payments"), (methods as RepositoryResponse.Error.Request).error)
    }
}

package com.ixvaza.payments.external.webview.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvaza.model.Product
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.payments.external.model.ExternalPaymentRequest
import com.ixvaza.payments.external.webview.di.viewModelModule
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import common.InventoryService
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import o.FacturatorHolder
import o.MappingRegistry
import o.PaymentButton
import o.Resource
import o.domainModule
import o.utilsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.idleUntil
import support.loginDataOf
import support.paymentLinks

/**
 * Web payment (job 9): the view model, as its Koin module builds it, asks for the payment link for the sale's total
 * and, once the link comes, hands its page (successUrl) to the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentWebviewViewModelTest {

    /** A double of an interface: getLoginData answers the given login, anything else is not used here. */
    private inline fun <reified T> double(login: Any? = null): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "getLoginData" -> login
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> "double"
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T

    private var koin: KoinApplication? = null

    /** Closes the Koin application, so that the next test's singles are its own. */
    @After
    fun close() { koin?.close() }

    /** The view model as its Koin module builds it, for a sale of 200 paid with [logins]' user and links from [repository]. */
    private fun model(logins: LoginDataService, repository: PaymentButtonRepository): PaymentWebviewViewModel {
        val outside = module {
            single<PaymentButtonRepository> { repository }
            single<AuthService> { double() }
            single<SubsidiaryRepository> { double() }
            single<PaymentAccountRepository> { double() }
            single { logins }
            // The program's definition (PadStep11) takes the type from GeneralFlavorConstants, whose init reads
            // hidden strings; the type it sets there is BASE. Its account view model is the domain module's.
            single {
                FacturatorHolder(get(),
                    object : InventoryService { override val inventory = MutableLiveData(Resource(MappingRegistry())) },
                    Facturator.Type.BASE)
            }
        }
        val cart = MaterialSaleCart().apply { add(Product(ArrayList(), null).apply { price = 200.0 }) }
        return koinApplication { modules(domainModule, utilsModule, viewModelModule, outside) }.also { koin = it }
            .koin.get<PaymentWebviewViewModel> { parametersOf(ExternalPaymentRequest(cart)) }
    }

    @Test
    fun theLinkIsAskedForTheTotalAndItsPageIsLoaded() {
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}}}""")
        val logins = double<LoginDataService>(MutableLiveData(Resource(loginData)))

        val asked = Collections.synchronizedList(mutableListOf<Double>())
        val link = CompletableDeferred<RepositoryResponse<PaymentButtonServiceError, PaymentButton>>()
        val model = model(logins, paymentLinks(asked, link))
        idleUntil { asked.isNotEmpty() }
        assertEquals(listOf(200.0), asked)
        assertEquals(null, model.requestedPaymentURL.value)

        link.complete(RepositoryResponse.Success(PaymentButton("https://pago.example/l/1", null)))
        idleUntil { model.requestedPaymentURL.value != null }
        assertEquals("https://pago.example/l/1", model.requestedPaymentURL.value?.successUrl)
        assertEquals(listOf(200.0), asked)
    }

    @Test
    fun aLinkAskedForEarlierLoginDataDoesNotReplaceTheNewOne() {
        val logins = MutableLiveData(Resource(loginDataOf("""{"userId":"u-1","name":"Kiosco Ana","currency":{"info":{"code":"ARS"}}}""")))
        val first = CompletableDeferred<RepositoryResponse<PaymentButtonServiceError, PaymentButton>>()
        val later = CompletableDeferred<RepositoryResponse<PaymentButtonServiceError, PaymentButton>>()
        val asked = Collections.synchronizedList(mutableListOf<Double>())
        val model = model(double(logins), object : PaymentButtonRepository {
            override suspend fun requestPaymentButton(amount: Double, saleCart: MaterialSaleCart, loginData: MaterialLoginData, facturator: Facturator?) =
                (if (synchronized(asked) { asked.add(amount); asked.size == 1 }) first else later).await()
        })
        idleUntil { asked.size == 1 }
        logins.value = Resource(loginDataOf("""{"userId":"u-1","name":"Kiosco Beto","currency":{"info":{"code":"ARS"}}}"""))
        idleUntil { asked.size > 1 }

        later.complete(RepositoryResponse.Success(PaymentButton("https://pago.example/l/2", null)))
        idleUntil { model.requestedPaymentURL.value != null }
        first.complete(RepositoryResponse.Success(PaymentButton("https://pago.example/l/1", null)))
        idleUntil { model.requestedPaymentURL.value?.successUrl != "https://pago.example/l/2" }
        assertEquals("https://pago.example/l/2", model.requestedPaymentURL.value?.successUrl)
    }
}

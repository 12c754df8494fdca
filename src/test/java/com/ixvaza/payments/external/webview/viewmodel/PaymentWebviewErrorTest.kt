package com.ixvaza.payments.external.webview.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.model.Product
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.payments.external.model.ExternalPaymentRequest
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import common.InventoryService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.DepositAccountViewModel
import o.FacturatorHolder
import o.MappingRegistry
import o.PaymentButton
import o.PaymentButtonViewModel
import o.PaymentWebviewError
import o.Resource
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double
import support.loginDataOf

/** Web payment (job 9): a link refused until the terms are accepted asks for those terms; any other refusal shows the server's text, and dismissing it leaves the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentWebviewErrorTest {

    private fun model(refusal: PaymentButtonServiceError): PaymentWebviewViewModel {
        val login = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}}}""")
        val logins = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData(Resource(login)) else null }
        val repository = object : PaymentButtonRepository {
            override suspend fun requestPaymentButton(amount: Double, saleCart: MaterialSaleCart, loginData: MaterialLoginData,
                facturator: Facturator?): RepositoryResponse<PaymentButtonServiceError, PaymentButton> = RepositoryResponse.Error.Request(refusal)
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val facturators = FacturatorHolder(DepositAccountViewModel(logins, double(), double(), double(), scope),
            object : InventoryService { override val inventory = MutableLiveData(Resource(MappingRegistry())) }, Facturator.Type.BASE)
        val cart = MaterialSaleCart().apply { add(Product(ArrayList(), null).apply { price = 200.0 }) }
        return PaymentWebviewViewModel.create(ExternalPaymentRequest(cart), PaymentButtonViewModel(repository, double(), scope), logins, facturators)
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aRefusedLinkTellsWhyAndDismissingItLeaves() {
        val terms = model(PaymentButtonServiceError.TermsAndConditionsRequired(7, "Acepte los términos"))
        assertEquals(PaymentWebviewError.TermsAndConditions(7, "Acepte los términos"), terms.error.value.value)

        val other = model(PaymentButtonServiceError.Other(TextTriple("Sin link")))
        val error = other.error.value
        assertEquals(PaymentWebviewError.Generic("Sin link"), error.value)
        assertEquals(false, other.navigateBack.value)
        other.onErrorNotResolved(error)
        assertEquals(true, other.navigateBack.value)
    }
}

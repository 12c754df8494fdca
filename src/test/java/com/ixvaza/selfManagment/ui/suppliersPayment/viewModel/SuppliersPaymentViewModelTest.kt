package com.ixvaza.selfManagment.ui.suppliersPayment.viewModel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.network.host.Host
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.selfManagment.repository.SelfManagmentRepository
import com.ixvaza.selfManagment.service.SelfManagmentService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.Labeled
import o.Option
import o.Resource
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Supplier payments web view (job H.35): the page the backend names opens; a refusal is shown and resolving it leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuppliersPaymentViewModelTest {

    private fun viewModel(answer: RepositoryResponse<TextTriple, Host.RealHost>): SuppliersPaymentViewModel {
        val repository = object : SelfManagmentRepository {
            override suspend fun getDepositsUrl() = throw UnsupportedOperationException()
            override suspend fun getSuppliersPaymentUrl() = answer
            override suspend fun getLendingsUrl() = throw UnsupportedOperationException()
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else null }
        return SuppliersPaymentViewModel.create(SelfManagmentService(auth, CoroutineScope(Dispatchers.Unconfined), repository), double())
            .also { it.error.observeForever { }; it.navigateToSuppliersPaymentWebView.observeForever { }; it.navigateBack.observeForever { } }
    }

    @Test
    fun theBackendsPageOpensAndARefusalIsShownThenLeaves() {
        val opened = viewModel(RepositoryResponse.Success(Host.RealHost("https://suppliers.example.test/pay", URLUtilEndpointValidator(), null)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://suppliers.example.test/pay", opened.navigateToSuppliersPaymentWebView.value?.host)

        val refused = viewModel(RepositoryResponse.Error.Request(TextTriple("Servicio no disponible", "Probá más tarde")))
        shadowOf(Looper.getMainLooper()).idle()
        val error = refused.error.value!!
        assertEquals(Labeled<Option>(Option.Generic, "Servicio no disponible", "Probá más tarde"), error)
        refused.onErrorResolved(error)
        assertNull(refused.error.value?.value)
        assertNotNull(refused.navigateBack.value)
    }
}

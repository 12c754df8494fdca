package com.ixvaza.selfManagment.ui.deposits.viewModel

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

/** Deposits web view (job H.32, the DEPOSITS_WEBVIEW variant): the page the backend names opens; its refusal is shown, then the screen leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositsUrlViewModelTest {

    private val expired = mutableListOf<String>()

    private fun viewModel(answer: RepositoryResponse<TextTriple, Host.RealHost>): DepositsUrlViewModel {
        val repository = object : SelfManagmentRepository {
            override suspend fun getDepositsUrl() = answer
            override suspend fun getSuppliersPaymentUrl() = throw UnsupportedOperationException()
            override suspend fun getLendingsUrl() = throw UnsupportedOperationException()
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else expired.add(name) }
        return DepositsUrlViewModel.create(SelfManagmentService(auth, CoroutineScope(Dispatchers.Unconfined), repository), double())
            .also { it.error.observeForever { }; it.getNavigateToDepositsWebView().observeForever { }; it.navigateBack.observeForever { } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theBackendsPageOpens() {
        val page = Host.RealHost("https://deposits.example.test/m/9", URLUtilEndpointValidator(), null)
        val viewModel = viewModel(RepositoryResponse.Success(page))
        idle()
        assertEquals("https://deposits.example.test/m/9", viewModel.getNavigateToDepositsWebView().value?.host)
        assertNull(viewModel.error.value)
    }

    @Test
    fun aRefusalShowsItsMessageAndDetailThenLeavesAndAnExpiredSessionIsExpired() {
        val viewModel = viewModel(RepositoryResponse.Error.Request(TextTriple("Sin depósitos", "Probá más tarde")))
        idle()
        val error = viewModel.error.value!!
        assertEquals(Labeled<Option>(Option.Generic, "Sin depósitos", "Probá más tarde"), error)

        viewModel.onErrorResolved(error)
        assertNull(viewModel.error.value?.value)
        assertNotNull(viewModel.navigateBack.value)

        viewModel(RepositoryResponse.Error.Authentication())
        idle()
        assertEquals(listOf("expireSession"), expired)
    }
}

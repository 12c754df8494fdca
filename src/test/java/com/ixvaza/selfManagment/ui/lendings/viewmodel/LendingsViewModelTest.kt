package com.ixvaza.selfManagment.ui.lendings.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.network.host.Host
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.selfManagment.api.model.LendingsError
import com.ixvaza.selfManagment.repository.SelfManagmentRepository
import com.ixvaza.selfManagment.service.LendingsService
import com.ixvaza.selfManagment.ui.lendings.model.LendingsUiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/** Loans web view (job H.35): the backend's refusals reach the screen as its terms prompt or error dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LendingsViewModelTest {

    private var asked = 0
    private val expired = mutableListOf<String>()

    private fun viewModel(vararg answers: RepositoryResponse<LendingsError, Host.RealHost>): LendingsViewModel {
        val repository = object : SelfManagmentRepository {
            override suspend fun getDepositsUrl() = throw UnsupportedOperationException()
            override suspend fun getSuppliersPaymentUrl() = throw UnsupportedOperationException()
            override suspend fun getLendingsUrl() = answers[minOf(asked++, answers.size - 1)]
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else expired.add(name) }
        return LendingsViewModel.create(LendingsService(auth, CoroutineScope(Dispatchers.Unconfined), repository), double())
            .also { it.error.observeForever { } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun termsToAcceptThenAcceptedReloadsWithoutTheErrorAndDeclinedLeaves() {
        val viewModel = viewModel(RepositoryResponse.Error.Request(LendingsError.TermsAndConditionsRequired(42)))
        idle()
        assertEquals(42, (viewModel.error.value?.value as LendingsUiError.TermsAndConditionRequired).termsID)

        viewModel.onReturnedFromTermsAndCondition(true)
        assertNull(viewModel.error.value?.value)
        idle()
        assertEquals(2, asked)

        viewModel.navigateBack.observeForever { }
        viewModel.onReturnedFromTermsAndCondition(false)
        assertNotNull(viewModel.navigateBack.value)
    }

    @Test
    fun aServerErrorKeepsItsMessageAndDetailAndAnExpiredSessionIsExpired() {
        val other = viewModel(RepositoryResponse.Error.Request(LendingsError.Other(TextTriple("Sin oferta", "Volvé mañana"))))
        idle()
        val error = other.error.value!!
        assertEquals(listOf("Sin oferta", "Volvé mañana", "Sin oferta", "Volvé mañana"),
            (error.value as LendingsUiError.Other).let { listOf(it.message, it.detail, error.name, error.tag) })

        viewModel(RepositoryResponse.Error.Authentication())
        idle()
        assertEquals(listOf("expireSession"), expired)
    }
}

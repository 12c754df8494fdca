package com.ixvaza.terms_and_conditions.presentation

import android.app.Application
import android.os.Looper
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.terms_and_conditions.model.TermsNeedSignResponse
import com.ixvaza.terms_and_conditions.repository.TermsAndConditionsRepository
import com.ixvaza.terms_and_conditions.service.TermsAndConditionsServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Login terms, web variant (job E.25, `terms_and_conditions`): "view" opens the terms page, an accepted acceptance closes the
 * screen, a refused one shows the backend's title and message. (The real page address is a hidden string: the repository here
 * names one.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsAndConditionsViewModelTest {

    private fun viewModel(accept: RepositoryResponse<TextTriple, Unit>) = TermsAndConditionsViewModel.create(
        TermsAndConditionsServiceImpl(CoroutineScope(Dispatchers.Unconfined), object : TermsAndConditionsRepository {
            override suspend fun acceptTermsAndConditions() = accept
            override suspend fun getTermsAndConditionsNeedSign(): RepositoryResponse<TextTriple, TermsNeedSignResponse> = throw UnsupportedOperationException()
            override fun getTermsAndConditionsUrl() = "https://terms.example.test/tyc"
        })
    ).also { vm -> vm.navigateToTyc.observeForever { }; vm.onTycAccepted.observeForever { }; vm.error.observeForever { } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun viewingOpensTheTermsAndAnAcceptedAcceptanceClosesTheScreen() {
        val viewModel = viewModel(RepositoryResponse.Success(Unit))
        viewModel.viewTermsAndConditionsClicked()
        assertEquals("https://terms.example.test/tyc", viewModel.navigateToTyc.value)

        viewModel.acceptTermsAndConditions()
        idle()
        assertNotNull(viewModel.onTycAccepted.value)
        assertNull(viewModel.error.value)
    }

    @Test
    fun aRefusedAcceptanceShowsTheBackendsTitleAndMessage() {
        val viewModel = viewModel(RepositoryResponse.Error.Request(TextTriple("Leé hasta el final", null, "Falta aceptar")))
        viewModel.acceptTermsAndConditions()
        idle()
        val error = viewModel.error.value!!
        assertEquals(listOf("Falta aceptar", "Leé hasta el final"), listOf(error.name, error.tag))
        assertEquals("Leé hasta el final", (error.value as OperationResult.Error).message)
        assertNull(viewModel.onTycAccepted.value)
    }
}

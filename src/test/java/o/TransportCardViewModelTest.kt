package o

import android.app.Application
import android.os.Looper
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.model.MaterialMoney
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Top-ups, the transport card activation (job 34): continue is enabled only with an 8-digit document and a 9-digit phone
 * (other characters aside); the activation's answer is handed on, and a refusal ends the loading with the server's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransportCardViewModelTest {

    @Test
    fun continueWaitsForAnEightDigitDocumentAndANineDigitPhone() {
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
        val card = TransportCardData(MaterialMoney(0.0, pesos), "6061 2680", TransportCardData.Status.Inactive)
        val company = RechargeCompany(9, null, "Transit", "TR", ActionEntry("", EntryAction.CARDLESS_PAYMENT, DataConstraints.Builder().build()), null)
        // As TransportCardViewModelDefinition builds it; the binding (FragmentTransportCardActivationBindingImpl) writes the
        // typed document and phone into firstCode and secondCode and enables continue from isFormValid.
        val viewModel = TransportCardViewModel(double(), double<AuthService>(), company, card)
        viewModel.isFormValid.observeForever { }
        val valid = { document: String?, phone: String? ->
            viewModel.firstCode.value = document; viewModel.secondCode.value = phone; idle()
            viewModel.isFormValid.value
        }

        assertEquals(false, valid("1234567", "112345678"))
        assertEquals(false, valid("12345678", "11234567"))
        assertEquals(false, valid("123456789", "112345678"))
        assertEquals(false, valid("12345678", null))
        assertEquals(true, valid("12.345.678", "11 234-5678"))
        assertEquals(false, valid("12.345.678", "11 2345-6789"))

        val activated = TransportCardData(MaterialMoney(0.0, pesos), "6061 2680", TransportCardData.Status.Active)
        viewModel.TransportCardCallback().onDataRetrieved(activated)
        viewModel.isLoading.value = true
        viewModel.TransportCardCallback().onError(RepositoryErrorLegacy(RepositoryErrorType.ClientError, "Refused", "Card already active"))
        idle()
        assertEquals(activated, viewModel.transportCardEvent.value)
        assertEquals(false, viewModel.isLoading.value)
        assertEquals("Card already active", viewModel.errorMessage.value)
    }
}

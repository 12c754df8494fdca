package o

import android.app.Application
import android.os.Looper
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.ServicesCompany
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Pay bills (job 34): the service screen hands the account step the chosen service's id; the account step shows and pays
 * that service, not the one standing at that position in the company's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyPaymentViewModel2Test {

    @Test
    fun theAccountStepPaysTheServiceWhoseIdItIsHanded() = runBlocking {
        val constraints = DataConstraints.Builder().build()
        val cable = Service(20, "Cable", "TV", constraints)
        val landline = Service(10, "Fixed line", "Phone", constraints)
        val internet = Service(1, "Internet", "Fibre", constraints)
        val company = ServicesCompany(7, null, "Telco", "TEL", ServiceList(listOf(cable, landline, internet)), EntryAction.CARDLESS_PAYMENT)
        val asked = mutableListOf<Any?>()
        val repository = double<CompaniesRepository> { name, args ->
            if (name != "getCardlessPaymentConfirmation") throw UnsupportedOperationException(name)
            asked.add(args[1])
            RepositoryResponse.Error.Response<TextTriple, Any>("no such account")
        }

        // ServiceSelectionFragment hands on service.id: the internet service's id, 1, is the landline's position.
        val viewModel = CompanyPaymentViewModel2(repository, double<AuthService>(), company, internet.id)
        viewModel.codeInput.value = "123456"
        viewModel.confirmCardlessPayment()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(internet, viewModel.selectedService.value)
        assertEquals(listOf<Any?>(internet), asked)
    }
}

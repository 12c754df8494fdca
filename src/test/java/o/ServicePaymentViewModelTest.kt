package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.ServicesCompany
import com.model.ixvaza.model.MaterialMoney
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Pay bills (job 34), the account's bill list: the chosen service's bills for the account are asked for, split into
 * payable and pending ones, and no bills, an unknown service or a failed load each reach the screen as a result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicePaymentViewModelTest {

    private val calls = mutableListOf<String>()
    /** One store for every screen, as the domain module shares it. */
    private val store = DefaultSessionStore()
    private val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
    private val gas = Service(4, "Gas", "Home", DataConstraints.Builder().build())
    private val company = ServicesCompany(7, null, "Utility", "UT", ServiceList(listOf(Service(3, "Power", "Home", DataConstraints.Builder().build()), gas)), EntryAction.CARDLESS_PAYMENT)

    private fun bill(id: String, canPay: Boolean) = BillToPay(id, "Bill $id", emptyList(), canPay, MaterialMoney(100.0, pesos), null, null, null, "rrn", "ref")

    /** The bill screen's view model as PaymentViewModelFactoryDefinition builds it (company, service id, account id). */
    private fun screen(serviceId: Int, answer: (DataCallback<List<BillToPay>>) -> Unit): ServicePaymentViewModel {
        val repository = double<CompaniesRepository> { name, args ->
            calls += "$name ${(args[1] as Service).id} ${args[2]}"
            @Suppress("UNCHECKED_CAST")
            answer(args[3] as DataCallback<List<BillToPay>>)
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else calls += name }
        val companies = CompanyPaymentViewModel(repository, auth, store, CoroutineScope(Dispatchers.Unconfined))
        return ServicePaymentViewModel.create(companies, company, serviceId, "0012345").also { viewModel ->
            listOf(viewModel.loading, viewModel.flaggedBills, viewModel.unflaggedBills, viewModel.resultHolder.state).forEach { it.observeForever { } }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theServicesBillsAreSplitIntoPayableAndPendingOnes() {
        val viewModel = screen(4) { it.onDataRetrieved(listOf(bill("A", true), bill("B", false), bill("C", true))) }
        assertEquals(listOf("getBillsToPayFor 4 0012345"), calls)
        assertEquals(2, store.session.value)
        assertEquals(listOf("A", "C"), viewModel.flaggedBills.value!!.map { it.id })
        assertEquals(listOf("B"), viewModel.unflaggedBills.value!!.map { it.id })
        assertEquals(false, viewModel.loading.value)
        assertEquals(null, viewModel.resultHolder.state.value?.value)
    }

    @Test
    fun noBillsAnUnknownServiceOrAFailedLoadEachEndInAResult() {
        assertEquals(AlertResult.Empty, screen(4) { it.onDataRetrieved(emptyList()) }.resultHolder.state.value!!.value)

        calls.clear()
        val unknown = screen(5) { throw AssertionError("asked") }
        assertEquals("ERROR_SERVICE_NOT_FOUND", (unknown.resultHolder.state.value!!.value as AlertResult.Error).message)
        assertEquals(false, unknown.loading.value)
        assertEquals(emptyList<String>(), calls)

        val failed = screen(4) { it.onError(RepositoryErrorLegacy(RepositoryErrorType.ClientError, "No bills", "detail")) }
        assertEquals(true, failed.resultHolder.state.value!!.value is AlertResult.Error)
        assertEquals(false, failed.loading.value)

        calls.clear()
        val expired = screen(4) { it.onSessionExpired("expired") }
        assertEquals(true, expired.resultHolder.state.value!!.value is AlertResult.Error)
        assertEquals(listOf("getBillsToPayFor 4 0012345", "expireSession"), calls)
        assertEquals("each bill screen starts a session", 5, store.session.value)
    }
}

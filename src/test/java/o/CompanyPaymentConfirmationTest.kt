package o

import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.model.MaterialMoney
import com.ixvaza.repository.core.RepositoryResponse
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
 * Pay bills and top-ups (job 34), the confirm button (FragmentConfirmServiceBill/ConfirmRecharge bindings): once the
 * location is known the payment is sent; its success shows the amount paid and reloads the balance of the companies
 * screen; a refusal shows the server's details and a lost session ends it, both stopping the button's progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyPaymentConfirmationTest {

    private val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
    private val calls = mutableListOf<String>()
    private var answer: DataCallback<CompanySuccessPayment>? = null
    private val repository = double<CompaniesRepository> { name, args ->
        calls += name
        @Suppress("UNCHECKED_CAST")
        when (name) {
            "getUserAccountBalance" -> RepositoryResponse.Error.Response<Any, Any>("down")
            else -> { answer = args.filterIsInstance<DataCallback<CompanySuccessPayment>>().single(); null }
        }
    }
    private val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else { calls += name; null } }
    private val companies = CompanyPaymentViewModel(repository, auth, double(), CoroutineScope(Dispatchers.Unconfined))
        .also { it.companiesResult.observeForever { } }
    private val reported = CompanySuccessPayment(77, MaterialMoney(1.0, pesos), null, null, null, null)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aPaidBillShowsWhatTheBillOwedAndReloadsTheBalanceAndFailuresStopTheProgress() {
        val bill = BillToPay("b1", "Luz", emptyList(), true, MaterialMoney(350.0, pesos), null, null, null, "rrn", "ref")
        val company = object : Company(1, null, "Luz", "L") { override fun findService(id: Int) = null }
        val viewModel = BillPaymentViewModel(double(), companies, repository, auth, company,
            Service(2, "Luz", "", DataConstraints.Builder().build()), bill, "ref")
        idle()
        BillPaymentLocationHandler(viewModel).invoke(Location("gps"))
        answer!!.onDataRetrieved(reported)
        idle()
        assertEquals(CompanySuccessPayment(77, MaterialMoney(350.0, pesos), null, null, null, null), viewModel.successEvent.value)
        assertEquals(listOf("getUserAccountBalance", "payServiceBill", "getUserAccountBalance"), calls)

        viewModel.loadingState.value = true
        answer!!.onError(RepositoryErrorLegacy(RepositoryErrorType.ClientError, "m", "Factura vencida"))
        idle()
        assertEquals(false, viewModel.loadingState.value)
        assertEquals("Factura vencida", viewModel.errorEvent.value)
        viewModel.loadingState.value = true
        answer!!.onSessionExpired("s")
        idle()
        assertEquals(false, viewModel.loadingState.value)
        assertEquals("expireSession", calls.last())
    }

    @Test
    fun aTopUpShowsTheChosenAmountAndARefusalItsDetails() {
        val company = RechargeCompany(9, null, "Movil", "MV", ActionEntry("", EntryAction.CARDLESS_PAYMENT,
            DataConstraints.Builder().build()), null)
        val viewModel = RechargeViewModel(double(), companies, repository, auth, company, "1155550000", MaterialMoney(500.0, pesos))
        idle()
        LocationRechargeAction(viewModel).invoke(Location("gps"))
        answer!!.onDataRetrieved(reported)
        idle()
        assertEquals(MaterialMoney(500.0, pesos), viewModel.paymentSuccess.value!!.amount)
        assertEquals(listOf("getUserAccountBalance", "recharge", "getUserAccountBalance"), calls)

        viewModel.isLoading.value = true
        answer!!.onError(RepositoryErrorLegacy(RepositoryErrorType.ClientError, "m", "Número inválido"))
        idle()
        assertEquals(false, viewModel.isLoading.value)
        assertEquals("Número inválido", viewModel.errorMessage.value)
    }
}

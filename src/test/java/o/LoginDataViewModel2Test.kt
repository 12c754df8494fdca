package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.model.ixvaza.model.MaterialMoney
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.model.MaterialLoginData
import com.telvavel.ixvaza.model.CompaniesRemoteError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Top-ups and bills (job 34), the companies screen: each mode lists its companies, a tap opens the recharge flow, accepted terms/activation reload, refusals go back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginDataViewModel2Test {

    private fun company(id: Int, name: String) = object : Company(id, null, name, "") { override fun findService(id: Int) = null }

    private val claro = company(1, "Claro")
    private val edenor = company(2, "Edenor")
    private val login = Gson().fromJson("""{"credentials":{"cacheHit":7}}""", MaterialLoginData::class.java)
    private val balance = MoneyEntry("C-1", MaterialMoney(100.0, Currency2("ARS")))
    private val asked = mutableListOf<String>()
    private var backs = 0

    private fun screen(mode: PaymentValues, answers: MutableList<RepositoryResponse<CompaniesRemoteError, MoneyEntry>>): LoginDataViewModel2 {
        val repository = double<CompaniesRepository> { name, _ ->
            asked += name
            when (name) {
                "getUserAccountBalance" -> answers.removeAt(0)
                "getRechargeCompanies" -> RepositoryResponse.Success<CompaniesRemoteError, List<Company>>(listOf(claro))
                "getServicesCompanies" -> RepositoryResponse.Success<CompaniesRemoteError, List<Company>>(listOf(edenor))
                else -> throw UnsupportedOperationException(name)
            }
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else throw UnsupportedOperationException(name) }
        val loginData = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData(Resource(login)) else throw UnsupportedOperationException(name) }
        val viewModel = LoginDataViewModel2.create(CompanyPaymentViewModel(repository, auth, double(), CoroutineScope(Dispatchers.Unconfined)), mode, loginData)
        listOf(viewModel.companies, viewModel.navigateToRechargeFlow, viewModel.navigationHandler.navigate).forEach { it.observeForever {} }
        viewModel.navigateBack.observeForever { backs++ }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachModeListsItsCompaniesAndATappedCompanyOpensTheRechargeFlowWithTheLogin() {
        val recharges = screen(PaymentValues.RECHARGES, mutableListOf(RepositoryResponse.Success(balance)))
        assertEquals(listOf(claro), recharges.companies.value)
        assertEquals(null, recharges.navigateToRechargeFlow.value)
        recharges.selectedCompany.value = claro
        recharges.toSelectCompanyEvent.action.call()
        idle()
        assertEquals(CompanyWithLogin(claro, login), recharges.navigateToRechargeFlow.value)

        assertEquals(listOf(edenor), screen(PaymentValues.SERVICES, mutableListOf(RepositoryResponse.Success(balance))).companies.value)
    }

    @Test
    fun acceptedTermsOrActivationReloadTheBalanceAndARefusalOrFailureGoesBack() {
        val terms = RepositoryResponse.Error.Request<CompaniesRemoteError, MoneyEntry>(CompaniesRemoteError.TermsAndConditionsRequired(12, "Accept"))
        val activation = RepositoryResponse.Error.Request<CompaniesRemoteError, MoneyEntry>(CompaniesRemoteError.RechargesAndServicesPayActivationRequired("Activate"))
        val failure = RepositoryResponse.Error.Response<CompaniesRemoteError, MoneyEntry>("Service down")
        val viewModel = screen(PaymentValues.RECHARGES, mutableListOf(terms, activation, failure, terms))

        val shown = viewModel.navigationHandler.navigate
        assertEquals(NavigationResult.OnTermsAndConditionsResult(12, false), shown.value?.value)
        viewModel.handle(Labeled(NavigationResult.OnTermsAndConditionsResult(-1, accepted = true)))
        idle()
        assertEquals(NavigationResult.OnActivationResult(false), shown.value?.value)
        viewModel.handle(Labeled(NavigationResult.OnActivationResult(activated = true)))
        idle()
        assertEquals(NavigationResult.NavigationFailure("Service down"), shown.value?.value)
        assertEquals(3, asked.count { it == "getUserAccountBalance" })
        assertEquals(0, backs)

        viewModel.handle(Labeled(NavigationResult.NavigationFailure("Service down")))
        idle()
        viewModel.handle(Labeled(NavigationResult.OnActivationResult(activated = false)))
        viewModel.handle(Labeled(NavigationResult.OnTermsAndConditionsResult(-1, accepted = false)))
        idle()
        assertEquals(3, asked.count { it == "getUserAccountBalance" })
        assertEquals(3, backs)
    }
}

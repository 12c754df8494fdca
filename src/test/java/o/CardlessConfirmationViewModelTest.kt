package o

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.platformservices.location.LocationRequest
import com.ixvaza.platformservices.location.LocationResult
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.ServicesCompany
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import model.DefaultCurrencyProvider
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double
import support.idleUntil
import java.util.Collections

/**
 * Pay a bill without a card (job 34), the confirmation screen's continue button: with no location to be had the
 * payment is still sent, without one; a refusal raises an error signal with the server's message and stops loading;
 * a payment made is handed on with the user's login data and reloads the balance of the companies screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardlessConfirmationViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun continueSendsThePaymentWithoutALocationWhenNoneCanBeHad() {
        val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
        val gas = Service(4, "Gas", "Gas", DataConstraints.Builder().build())
        val company = ServicesCompany(7, null, "Gas SA", "GAS", ServiceList(listOf(gas)), EntryAction.CARDLESS_PAYMENT)
        val confirmation = CardlessConfirmation("1234", MaterialMoney(350.0, pesos), "a", "s", DateTime(0), "rrn")
        val paid = CompanySuccessPayment(77, MaterialMoney(350.0, pesos), null, null, null, null)
        val login = Gson().fromJson("""{"currencyConfig":{},"credentials":{},"readerSettings":{}}""", MaterialLoginData::class.java)
        val calls = Collections.synchronizedList(mutableListOf<String>())
        val sent = Collections.synchronizedList(mutableListOf<List<Any?>>())
        var answer: Any = RepositoryResponse.Error.Request<TextTriple, Any>(TextTriple("Cuenta inexistente"))
        val repository = double<CompaniesRepository> { name, args ->
            calls += name
            if (name == "confirmCardlessPayment") { sent += args.take(4); answer } else RepositoryResponse.Error.Response<Any, Any>("down")
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else null }
        startKoin { modules(domainModule, utilsModule, module {
            single<LocationProvider> { double { name, _ -> if (name == "getCurrentLocation") LocationRequest(MutableLiveData(LocationResult.LocationNotAvailable)) else throw UnsupportedOperationException(name) } }
            single<LoginDataService> { double { name, _ -> if (name == "getLoginData") MutableLiveData(Resource.success(login)) else null } }
            single { repository }
            single { auth }
        }) }
        GlobalContext.get().get<CompanyPaymentViewModel>().companiesResult.observeForever { }
        idleUntil { calls.isNotEmpty() }
        val viewModel = CardlessViewModelDefinition(GlobalContext.get().scopeRegistry.rootScope, parametersOf(company, gas.id, confirmation))
        val errors = mutableListOf<Labeled<Signal>>()
        val payments = mutableListOf<CardlessConfirmationViewModel.Paid>()
        viewModel.errorHandler.errorEvent.observeForever { errors += it }
        viewModel.successEvent.observeForever { payments += it }
        viewModel.loading.observeForever { }

        viewModel.actions.continueAction.run()
        idleUntil { errors.isNotEmpty() && viewModel.loading.value == false }
        assertEquals(listOf(listOf<Any?>(company, gas, confirmation, null)), sent)
        assertEquals(listOf(Labeled<Signal>(Signal.Error, null, "Cuenta inexistente")), errors)
        assertEquals(false, viewModel.loading.value)

        answer = RepositoryResponse.Success<TextTriple, CompanySuccessPayment>(paid)
        viewModel.actions.continueAction.run()
        idleUntil { payments.isNotEmpty() && calls.size == 4 }
        assertEquals(paid, payments.single().payment)
        assertSame(login, payments.single().login)
        assertEquals(listOf("getUserAccountBalance", "confirmCardlessPayment", "confirmCardlessPayment", "getUserAccountBalance"), calls)
    }
}

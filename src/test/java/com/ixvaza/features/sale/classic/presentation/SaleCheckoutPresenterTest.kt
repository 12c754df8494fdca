package com.ixvaza.features.sale.classic.presentation

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.ixvaza.crashLoggerPublic.CrashLogger
import com.ixvaza.featureSocialTip.presentation.main.view.TipActivity
import com.ixvaza.legacy.IPaymentFlowManager
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import com.ixvaza.repository.user.UserRepository
import com.ixvaza.utils.TransitionHelper
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialSaleCart
import com.telvavel.ixvaza.model.AccountApiUser
import com.telvavel.ixvaza.model.Capability
import common.InventoryService
import o.FacturatorHolder
import o.FeatureState
import o.MappingRegistry
import o.Request2
import o.Resource
import o.TipConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.IdentityVerification
import support.appConfiguration
import support.double
import support.idleUntil
import support.loginDataOf

/** Sale screen checkout (job 1): the pay button opens the payment flow only when the account is not blocked and there is a connection; otherwise the screen warns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleCheckoutPresenterTest {

    @After
    fun stopTheKoin() = stopKoin()

    private val shown = mutableListOf<String>()

    /** Clicks pay on a sale screen whose account's sales are [ticket] and whose phone [online] or not; answers what the screen showed. */
    private fun pay(ticket: FeatureState, online: Boolean, tips: Boolean = false): List<String> {
        stopKoin()
        shown.clear()
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""")
        loginData.currencyConfig.request = Request2(ticket, enabled = ticket == FeatureState.ENABLED)
        val service = double<LoginDataService> { name, _ ->
            if (name == "getLoginData") MutableLiveData(Resource(loginData)) else throw UnsupportedOperationException(name)
        }
        val inventory = object : InventoryService { override val inventory = MutableLiveData(Resource(MappingRegistry())) }
        val checkout = Intent("checkout")
        // The account's user and capabilities: none is required, so the account may take payments.
        val users = double<UserRepository> { name, args ->
            when (name) {
                "getMe" -> @Suppress("UNCHECKED_CAST") (args[0] as DataCallback<AccountApiUser>).onDataRetrieved(AccountApiUser(IdentityVerification(null)))
                "getCapabilities" -> RepositoryResponse.Success<Nothing, List<Capability>>(emptyList())
                else -> null
            }
        }
        startKoin { modules(o.domainModule, o.factoryModule, o.utilsModule, com.ixvaza.featureSocialTip.di.navigationModule, module {
            single { service }
            single<UserRepository> { users }
            single<DiskIO> { double { _, _ -> null } }
            single<AuthService> { double { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else throw UnsupportedOperationException(name) } }
            single<CrashLogger> { double { _, _ -> null } }
            single<SubsidiaryRepository> { double() }
            single<PaymentAccountRepository> { double() }
            // The program's definition (PadStep11) takes the type from GeneralFlavorConstants, whose init reads
            // hidden strings; the type it sets there is BASE. Its account view model is the domain module's.
            single { FacturatorHolder(get(), inventory, Facturator.Type.BASE) }
            single<ConnectionFinder> { double { name, _ -> if (name == "hasConnection") online else throw UnsupportedOperationException(name) } }
            // The program's flow manager (the legacy module's) names the payment methods' extra by a hidden string.
            single<IPaymentFlowManager> { double { name, _ ->
                if (name == "getSaleScreenCheckoutIntent") android.util.Pair(checkout, TransitionHelper.TRANSITION.FORWARD) else throw UnsupportedOperationException(name)
            } }
            single {
                appConfiguration { tipConfiguration = TipConfiguration(enabled = tips) }
            }
        }) }
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val view = double<SaleCheckoutMVP.View> { name, args ->
            when (name) {
                "getLifecycleOwner" -> owner
                "setPaymentButtonTotal" -> null
                "startPaymentFlowWithIntent" -> shown.add("$name ${(args[0] as Intent).run { action ?: component?.className }} ${args[1]}").let { null }
                else -> shown.add(name).let { null }
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val presenter = SaleCheckoutPresenter()
        presenter.setViewAndAuthorities(context, view, double(), double())
        presenter.saleCartChanged(MaterialSaleCart())
        shadowOf(Looper.getMainLooper()).idle()
        presenter.onPaymentButtonClick(context)
        idleUntil { shown.isNotEmpty() }
        return shown.toList()
    }

    @Test
    fun thePaymentFlowOpensOnlineForAnAccountThatIsNotBlocked() {
        assertEquals(listOf("startPaymentFlowWithIntent checkout FORWARD"), pay(FeatureState.ENABLED, online = true))
        assertEquals(listOf("showBlockedWarning"), pay(FeatureState.BLOCKED, online = true))
        assertEquals(listOf("showNoConnectionFound"), pay(FeatureState.ENABLED, online = false))
    }

    /** Tip (job 10): with tips on, the pay button opens the tip screen first. */
    @Test
    fun withTipsOnThePayButtonOpensTheTipScreen() {
        assertEquals(listOf("startPaymentFlowWithIntent ${TipActivity::class.java.name} FORWARD"), pay(FeatureState.ENABLED, online = true, tips = true))
    }
}

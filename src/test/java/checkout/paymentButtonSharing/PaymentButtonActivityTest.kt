package checkout.paymentButtonSharing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import o.Currency2
import o.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.appConfiguration
import support.double
import support.idleUntil
import support.loginDataOf
import java.util.Collections

/**
 * Payment link (job 7): the link screen opens with the payment methods' intent and asks for the link at once. Its fragment
 * lays the loading overlay over its root through a ConstraintSet, which needs an id on every child of that root (as do
 * the other screens that use OverlayLoadingViewHelper on a ConstraintLayout).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentButtonActivityTest {

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theLinkScreenOpensAndAsksForTheLink() {
        val asked = Collections.synchronizedList(mutableListOf<Double>())
        // The link never comes: the screen waits for it.
        val repository = double<PaymentButtonRepository> { _, args -> asked.add(args[0] as Double); kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }
        val loginData = loginDataOf("""{"userId":"u-1","name":"Kiosco Ana","currency":{"info":{"code":"ARS"}}}""")
        startKoin { modules(o.domainModule, o.presentationModule, com.ixvaza.featureTermsAndConditions.koin.navigationModule, o.factoryModule, o.utilsModule, module {
            single { repository }
            single<AuthService> { double() }
            single<LoginDataService> { double { name, _ -> if (name == "getLoginData") MutableLiveData(Resource(loginData)) else null } }
            single { double<AnalyticsLogger> { _, _ -> null } }
            single { appConfiguration() }
        }) }
        // The shown total's text goes through a hidden string (NumberUtils), so the first total (the shown one) is null.
        var totals = 0
        val facturator = double<Facturator> { name, _ ->
            if (name == "calculateTotal" && totals++ > 0) MaterialMoney(150.0, Currency2("ARS", "$", "Peso", "Peso")) else null
        }
        val intent = PaymentButtonActivity.newIntent(MaterialSaleCart(), facturator).build(RuntimeEnvironment.getApplication())

        val activity = Robolectric.buildActivity(PaymentButtonActivity::class.java, intent).setup().get()
        idleUntil { asked.isNotEmpty() }

        assertEquals(listOf("PaymentButtonFragment"), activity.supportFragmentManager.fragments.map { it.tag })
        assertEquals(listOf(150.0), asked)
    }
}

package com.ixvaza.featureSocialTip.presentation.main.view

import android.app.Application
import android.content.Intent
import android.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixvaza.featureSocialTip.R
import com.ixvaza.featureSocialTip.api.model.PercentageTip
import com.ixvaza.featureSocialTip.api.model.TipTransaction
import com.ixvaza.featureSocialTip.di.viewModelModule
import com.ixvaza.featureSocialTip.repository.SocialTipRepository
import com.ixvaza.featureSocialTip.service.SocialTipService
import com.ixvaza.legacy.IPaymentFlowManager
import com.ixvaza.utils.TransitionHelper
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import kotlinx.coroutines.MainScope
import o.BundleKeys
import o.CheckoutConfig
import o.CheckoutFacturator
import o.Currency2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import support.appConfiguration
import support.double

/**
 * Tip: the sale screen starts the tip screen for the payment's result (SaleCheckoutPresenter hands it over as the
 * payment flow); paying hands that result on to the checkout and closes the tip screen, as the first commit's other
 * in-between screens do (CheckoutNavigator.openSaleCheckout, SaleSummaryWithTaxesFragment). Every tip option is laid out as a row;
 * the tax detail's labels show only with the detail.
 * The app's SocialTipService definition reads a hidden qualifier, so the service is given here; its tip request never answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class TipFragmentTest {

    private val checkout = Intent("checkout")

    @Before
    fun startKoinWithTheTipScreensNeeds() {
        val repository = double<SocialTipRepository> { _, _ -> kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }
        val flowManager = double<IPaymentFlowManager> { name, _ ->
            if (name == "getSaleScreenCheckoutIntent") Pair(checkout, TransitionHelper.TRANSITION.FORWARD) else null
        }
        startKoin { modules(viewModelModule, module {
            single { SocialTipService(double(), repository, MainScope()) }
            single { appConfiguration() }
            // The program's flow manager (the legacy module's) names the payment methods' extra by a hidden string.
            single<IPaymentFlowManager> { flowManager }
        }) }
    }

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun payingHandsTheSalesResultOnToTheCheckout() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra(BundleKeys.KEY_FACTURATOR, CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$"))))
            .putExtra(BundleKeys.SALE_CART_KEY, MaterialSaleCart())
            .putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA,
                Gson().fromJson("""{"currencyConfig":{"currency":{"info":{"code":"ARS"}}}}""", MaterialLoginData::class.java))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fragment = TipFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ViewModelProvider(fragment)[TipViewModel::class.java]
            .showTipData(TipTransaction(true, listOf(PercentageTip(10, 100.0), PercentageTip(15, 150.0)), 500.0, 30))
        ShadowLooper.idleMainLooper()
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.tipF_rv_tip).childCount)
        // A sale without taxes shows no tax detail labels.
        listOf(R.id.tipF_tv_subtotalLabel, R.id.tipF_tv_taxesLabel).forEach { assertFalse(activity.findViewById<android.view.View>(it).isShown) }

        activity.findViewById<android.view.View>(R.id.tipF_btn_payment).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("checkout", started.action)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        assertTrue(activity.isFinishing)
    }
}

package checkout.saleSummaryWithTaxes.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.ixvaza.mpossdk.R
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import common.SaleSummaryWithTaxesFragmentDirections
import internal.TaxOption
import o.BundleKeys
import o.CheckoutConfig
import o.CheckoutFacturator
import o.Currency2
import o.SaleSummaryWithTaxesFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import support.appConfiguration

/**
 * Sale summary with taxes: the screen puts its navigation graph in the layout's fragmentContainer and hands the start
 * destination the cart and facturator it was opened with; the summary's action to the tax options lists the branch's
 * options, and the one saved goes back to the summary under "result". The start destination, SaleSummaryWithTaxesFragment,
 * stops at a hidden string as its bindings format the amounts (README), so a bare fragment stands in for it; the
 * activity, the graph, its action and the tax options screen run as the app runs them. A recreated screen keeps its graph
 * where it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SaleSummaryWithTaxesActivityTest {

    private lateinit var controller: ActivityController<SaleSummaryWithTaxesActivity>

    @After
    fun stopTheKoin() = stopKoin()

    private fun open(loginData: MaterialLoginData, cart: MaterialSaleCart, facturator: CheckoutFacturator): NavHostFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), SaleSummaryWithTaxesActivity::class.java)
            .putExtra(BundleKeys.SALE_CART_KEY, cart)
            .putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
            .putExtra(BundleKeys.KEY_FACTURATOR, facturator)
        controller = Robolectric.buildActivity(SaleSummaryWithTaxesActivity::class.java, intent)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == "checkout.saleSummaryWithTaxes.view.SaleSummaryWithTaxesFragment") Fragment()
                else super.instantiate(classLoader, className)
        }
        return controller.setup().get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    }

    @Test
    fun theGraphOpensInTheScreensContainerWithTheSale() {
        val cart = MaterialSaleCart()
        val facturator = CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$")))

        val host = open(Gson().fromJson("""{"currencyConfig":{}}""", MaterialLoginData::class.java), cart, facturator)

        assertEquals(R.id.saleSummaryWithTaxesFragment, host.navController.currentDestination!!.id)
        val args = SaleSummaryWithTaxesFragmentArgs.fromBundle(host.childFragmentManager.primaryNavigationFragment!!.requireArguments())
        assertSame(cart, args.saleCartKey)
        assertSame(facturator, args.keyFacturator)
    }

    @Test
    fun theTaxOptionSavedGoesBackToTheSummary() {
        startKoin { modules(module { single { appConfiguration() } }) }
        val loginData = Gson().fromJson(
            """{"currencyConfig":{"taxOptions":[{"id":21,"name":"IVA 21%","checked":true},{"id":10,"name":"IVA 10.5%"}]}}""",
            MaterialLoginData::class.java)
        val host = open(loginData, MaterialSaleCart(), CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$"))))
        val summary = host.navController.currentBackStackEntry!!

        host.navController.navigate(SaleSummaryWithTaxesFragmentDirections.ToTaxOptions(loginData.currencyConfig, null))
        shadowOf(Looper.getMainLooper()).idle()
        val options = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val group = options.findViewById<RadioGroup>(R.id.optionsGroup)
        val listed = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        assertEquals(listOf("IVA 21%" to true, "IVA 10.5%" to false), listed.map { it.text.toString() to it.isChecked })

        group.check(10)
        options.findViewById<View>(R.id.saveTaxOption).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.saleSummaryWithTaxesFragment, host.navController.currentDestination!!.id)
        assertEquals("IVA 10.5%", summary.savedStateHandle.get<TaxOption>("result")!!.name)
    }

    @Test
    fun theTaxOptionsStayOpenOverTheSummaryWhenTheScreenIsRecreated() {
        startKoin { modules(module { single { appConfiguration() } }) }
        val loginData = Gson().fromJson("""{"currencyConfig":{"taxOptions":[{"id":21,"name":"IVA 21%","checked":true}]}}""", MaterialLoginData::class.java)
        open(loginData, MaterialSaleCart(), CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$"))))
            .navController.navigate(SaleSummaryWithTaxesFragmentDirections.ToTaxOptions(loginData.currencyConfig, null))
        shadowOf(Looper.getMainLooper()).idle()

        val host = controller.recreate().get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        assertEquals(R.id.taxOptions, host.navController.currentDestination!!.id)
        assertEquals(R.id.saleSummaryWithTaxesFragment, host.navController.previousBackStackEntry!!.destination.id)
    }
}

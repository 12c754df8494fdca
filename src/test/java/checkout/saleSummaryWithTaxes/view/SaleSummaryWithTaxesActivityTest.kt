package checkout.saleSummaryWithTaxes.view

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.ixvaza.mpossdk.R
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import o.CheckoutConfig
import o.CheckoutFacturator
import o.Currency2
import o.SaleSummaryWithTaxesFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Sale summary with taxes: the screen puts its navigation graph in the layout's fragmentContainer and hands the start
 * destination the cart and facturator it was opened with. The start destination, SaleSummaryWithTaxesFragment, is out
 * of the build (left-out.tsv), so a bare fragment stands in for it; the activity and the graph run as the app runs them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SaleSummaryWithTaxesActivityTest {

    @Test
    fun theGraphOpensInTheScreensContainerWithTheSale() {
        val cart = MaterialSaleCart()
        val facturator = CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$")))
        val intent = Intent(RuntimeEnvironment.getApplication(), SaleSummaryWithTaxesActivity::class.java)
            .putExtra(BundleKeys.SALE_CART_KEY, cart)
            .putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, Gson().fromJson("""{"currencyConfig":{}}""", MaterialLoginData::class.java))
            .putExtra(BundleKeys.KEY_FACTURATOR, facturator)
        val controller = Robolectric.buildActivity(SaleSummaryWithTaxesActivity::class.java, intent)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == "checkout.saleSummaryWithTaxes.view.SaleSummaryWithTaxesFragment") Fragment()
                else super.instantiate(classLoader, className)
        }

        val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        assertEquals(R.id.saleSummaryWithTaxesFragment, host.navController.currentDestination!!.id)
        val args = SaleSummaryWithTaxesFragmentArgs.fromBundle(host.childFragmentManager.primaryNavigationFragment!!.requireArguments())
        assertSame(cart, args.saleCartKey)
        assertSame(facturator, args.keyFacturator)
    }
}

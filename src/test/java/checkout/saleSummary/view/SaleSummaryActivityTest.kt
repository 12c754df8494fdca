package checkout.saleSummary.view

import android.app.Application
import com.google.gson.Gson
import com.ixvaza.mpossdk.R
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import o.CheckoutConfig
import o.CheckoutFacturator
import o.Currency2
import o.ThemeConfig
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
import org.robolectric.annotation.Config

/**
 * Sale summary (job 10, after the summary with taxes): the payment intent that the summary with taxes starts opens the
 * screen in sale mode, with the transaction summary of that cart and facturator; the summary stops at a hidden string
 * as it shows the total (README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleSummaryActivityTest {

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun aSaleOpensTheSummaryOfItsCartUpToTheTotal() {
        startKoin { modules(module { single { ThemeConfig() } }) }
        val app = RuntimeEnvironment.getApplication()
        val cart = MaterialSaleCart()
        val facturator = CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$")))
        val loginData = Gson().fromJson("""{"currencyConfig":{}}""", MaterialLoginData::class.java)
        val screen = Robolectric.buildActivity(SaleSummaryActivity::class.java,
            SaleSummaryActivity.createPaymentIntent(cart, loginData, facturator).build(app))

        val stop = runCatching { screen.setup() }.exceptionOrNull()

        assertEquals("hidden string: not decoded", generateSequence(stop) { it.cause }.last().message)
        assertEquals(app.getString(R.string.payment_method), screen.get().supportActionBar!!.title)
        val summary = screen.get().supportFragmentManager.findFragmentByTag("SaleSummaryFragmentTag") as TransactionSummaryFragment
        assertSame(cart, summary.requireArguments().getSerializable(BundleKeys.SALE_CART_KEY))
        assertSame(facturator, summary.requireArguments().getSerializable(BundleKeys.KEY_FACTURATOR))
    }
}

package checkout.saleSummary.view

import android.app.Application
import com.google.gson.Gson
import com.ixvaza.features.sale.views.PaymentButton
import com.ixvaza.mpossdk.R
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import o.CheckoutConfig
import o.CheckoutFacturator
import o.Currency2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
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
        startKoin { modules(o.factoryModule) }
        val app = RuntimeEnvironment.getApplication()
        val cart = MaterialSaleCart()
        val facturator = CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$")))
        val loginData = Gson().fromJson("""{"currencyConfig":{}}""", MaterialLoginData::class.java)
        val screen = Robolectric.buildActivity(SaleSummaryActivity::class.java,
            SaleSummaryActivity.createPaymentIntent(cart, loginData, facturator).build(app))

        val stop = runCatching { screen.setup() }.exceptionOrNull()

        // The total's text goes through GeneralFlavorConstants, whose static init decodes hidden strings (README).
        assertTrue(generateSequence(stop) { it.cause }.any { failure ->
            "GeneralFlavorConstants" in failure.toString() || failure.stackTrace.any { it.className == "com.ixvaza.config.GeneralFlavorConstants" }
        })
        assertEquals(app.getString(R.string.payment_method), screen.get().supportActionBar!!.title)
        val summary = screen.get().supportFragmentManager.findFragmentByTag("SaleSummaryFragmentTag") as TransactionSummaryFragment
        assertNotNull(summary.requireView().findViewById<PaymentButton>(R.id.paymentButton))
        assertSame(cart, summary.requireArguments().getSerializable(BundleKeys.SALE_CART_KEY))
        assertSame(facturator, summary.requireArguments().getSerializable(BundleKeys.KEY_FACTURATOR))
    }
}

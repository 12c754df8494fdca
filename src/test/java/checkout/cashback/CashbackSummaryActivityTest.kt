package checkout.cashback

import android.app.Application
import android.content.Intent
import com.google.gson.Gson
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import o.CheckoutConfig
import o.CheckoutFacturator
import o.Currency2
import o.SummaryContract
import o.SummaryPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.PaymentOption
import support.double

/**
 * Cashback summary (job 10): the screen opens under the payment method's name and stops at a hidden string as its
 * rows show the subtotal (README); the cashback typed in its last row becomes the sale's cashback (the facturator's
 * discounts) and the screen refreshes its amounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashbackSummaryActivityTest {

    private val pesos = Currency2("ARS", "$")
    private val loginData = Gson().fromJson("""{"currencyConfig":{"limits":{"min":0.0,"max":500.0}},"readerSettings":{}}""", MaterialLoginData::class.java)

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theScreenOpensUnderThePaymentMethodUpToTheSubtotal() {
        startKoin { modules(o.factoryModule) }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CashbackSummaryActivity::class.java)
            .putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
            .putExtra(BundleKeys.SALE_CART_KEY, MaterialSaleCart())
            .putExtra(BundleKeys.KEY_PAYMENT_METHOD_KEY, PaymentOption(7, "Cashback", "", "CASHBACK", arrayListOf()))
            .putExtra(BundleKeys.KEY_FACTURATOR, CheckoutFacturator(CheckoutConfig(pesos)))
        val screen = Robolectric.buildActivity(CashbackSummaryActivity::class.java, intent)

        val stop = runCatching { screen.setup() }.exceptionOrNull()

        // The subtotal's text goes through GeneralFlavorConstants, whose static init decodes hidden strings (README).
        assertTrue(generateSequence(stop) { it.cause }.any { failure ->
            "GeneralFlavorConstants" in failure.toString() || failure.stackTrace.any { it.className == "com.ixvaza.config.GeneralFlavorConstants" }
        })
        assertEquals("Cashback", screen.get().supportActionBar!!.title)
    }

    @Test
    fun theTypedCashbackIsTheSalesCashback() {
        val facturator = CheckoutFacturator(CheckoutConfig(pesos))
        val calls = mutableListOf<String>()
        val screen = double<SummaryContract.SummaryCallbacks> { name, _ -> calls += name; null }
        val presenter = SummaryPresenter(MaterialSaleCart(), loginData.currencyConfig, loginData.readerSettings, facturator, screen)

        presenter.createCashbackItem(RuntimeEnvironment.getApplication()).listener!!.invoke(MaterialMoney(200.0, pesos))

        assertEquals(MaterialMoney(200.0, pesos), facturator.discounts)
        assertEquals(listOf("refreshAmounts"), calls)
    }
}

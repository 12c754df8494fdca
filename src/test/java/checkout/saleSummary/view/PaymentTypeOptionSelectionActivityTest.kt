package checkout.saleSummary.view

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity
import com.google.gson.Gson
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.payments.methods.model.PaymentMethod
import com.ixvaza.payments.withpos.di.navigationModule
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import model.PaymentTypeOptionSelectionRequest
import o.BundleKeys
import o.CheckoutConfig
import o.CheckoutFacturator
import o.Currency2
import o.KindOption
import o.ReaderState
import o.Resource
import o.ViewOnHoverListener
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
import org.robolectric.annotation.Config
import support.double

/**
 * Payment-option choice (job 1, from the payment methods screen, opened through the result contract it registers):
 * the request's card kinds show as debit and credit
 * tiles; the chosen one starts the sale's card payment as the logged-in user, with that kind as its payment option.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentTypeOptionSelectionActivityTest {

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theChosenCardKindStartsTheSalesCardPayment() {
        val app = RuntimeEnvironment.getApplication()
        val login = Gson().fromJson("""{"currencyConfig":{}}""", MaterialLoginData::class.java)
        // The card payment's screen comes from the payments' navigation module (ToTransactionWithPosNavigation).
        startKoin { modules(o.factoryModule, navigationModule, module {
            single<LoginDataService> { double { name, _ -> if (name == "getLoginData") MutableLiveData(Resource.success(login)) else null } }
        }) }
        val cart = MaterialSaleCart()
        val facturator = CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$")))
        val request = PaymentTypeOptionSelectionRequest(PaymentMethod(type = PaymentMethod.Type.CARD), login, cart, facturator,
            listOf(ReaderState.Card.Debit, ReaderState.Card.Credit))

        val screen = Robolectric.buildActivity(PaymentTypeOptionSelectionActivity::class.java,
            ViewOnHoverListener().paymentTypeOptionSelection().createIntent(app, request)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tiles = screen.findViewById<RecyclerView>(R.id.rv_options)
        tiles.measure(0, 0)
        tiles.layout(0, 0, 1000, 2000)
        val shown = (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.textView).text.toString() }
        assertEquals(listOf(app.getString(R.string.sale_debit_card), app.getString(R.string.sale_credit_card)), shown)

        tiles.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(MaterialPaymentWithQposReaderActivity::class.java.name, started.component?.className)
        assertEquals(true, started.getSerializableExtra(BundleKeys.MATERIAL_KEY_IS_PAYMENT))
        assertSame(cart, started.getSerializableExtra(BundleKeys.SALE_CART_KEY))
        assertSame(login, started.getSerializableExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA))
        assertSame(facturator, started.getSerializableExtra(BundleKeys.KEY_FACTURATOR))
        assertEquals(ReaderState.Card.Debit, (started.getSerializableExtra(BundleKeys.KEY_PAYMENT_OPTION) as KindOption).option)
    }
}

package checkout.saleSummary

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixvaza.mpossdk.R
import com.ixvaza.platformservices.location.LocationProvider
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.io.IOException
import o.BundleKeys
import o.CheckoutConfig
import o.CheckoutFacturator
import o.Currency2
import okhttp3.OkHttpClient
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
import support.double

/**
 * Sale summary without payment methods: the screen hosts SaleSummaryFragment, whose presenter lists the payment options
 * to choose from (credit and debit card) once the summary opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleSummaryWoPaymentMethodsActivityTest {

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theSummaryListsThePaymentOptions() {
        val context = RuntimeEnvironment.getApplication()
        // The rows' images name a fixed host: the test's Picasso fetches nothing.
        val offline = OkHttpClient.Builder().addInterceptor { throw IOException("no network in tests") }.build()
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).downloader(OkHttp3Downloader(offline)).build()) }
        startKoin { modules(o.factoryModule, module { single { double<LocationProvider>() } }) }
        val intent = Intent(context, SaleSummaryWoPaymentMethodsActivity::class.java)
            .putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, Gson().fromJson("""{"currencyConfig":{}}""", MaterialLoginData::class.java))
            .putExtra(BundleKeys.SALE_CART_KEY, MaterialSaleCart())
            .putExtra(BundleKeys.KEY_FACTURATOR, CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$"))))

        val activity = Robolectric.buildActivity(SaleSummaryWoPaymentMethodsActivity::class.java, intent).setup().get()

        val options = activity.findViewById<RecyclerView>(R.id.optionsList)
        options.measure(0, 0)
        options.layout(0, 0, 1000, 2000)
        val shown = (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.description).text.toString() }
        assertEquals(listOf(context.getString(R.string.sale_credit_card), context.getString(R.string.sale_debit_card)), shown)
    }
}

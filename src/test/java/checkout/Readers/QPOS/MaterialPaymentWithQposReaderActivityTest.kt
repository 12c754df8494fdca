package checkout.Readers.QPOS

import android.app.Application
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.Gson
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.features.utils.permissions.di.repositoryModule
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.model.HistoryOperation
import com.ixvaza.payments.withpos.di.navigationModule
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.taponphone.koin.TapOnPhoneModulesProvider
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import model.DefaultCurrencyProvider
import o.ThemeConfig
import o.coreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.appConfiguration
import support.double

/**
 * The legacy card payment screen, opened with the intents of the card payment navigation. A sale makes the screen's
 * starter, reads the sale and the login and lays out the view, then stops at supportsSaleFlag, whose body is lost,
 * before it makes the sale's presenter (o.SaleFlowPresenterTest runs that presenter on to the reader). A refund goes
 * further: its flow, the card animations on the layout's card and reader pictures, the reader selector and the title,
 * then it stops at setupHeader, lost too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialPaymentWithQposReaderActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val navigation = startKoin {
        androidContext(app)
        modules(listOf(coreModule, navigationModule, repositoryModule) + TapOnPhoneModulesProvider.modules + module {
            single<LocationProvider> { double() }
            single<AnalyticsLogger> { double() }
            single<AppConfiguration> { appConfiguration() }
            single { ThemeConfig() }
            single { LogContextFactory(double { _, _ -> false }) }
        })
    }.koin.get<TransactionWithPosNavigation>()
    private val login = Gson().fromJson("""{"currencyConfig":{},"credentials":{"readerModel":"GardazoQposMini"},"readerSettings":{}}""",
        MaterialLoginData::class.java)

    @After
    fun stop() = stopKoin()

    private fun open(intent: Intent) = Robolectric.buildActivity(MaterialPaymentWithQposReaderActivity::class.java, intent)

    @Test
    fun aSaleLaysOutTheScreenAndStopsAtTheLostSaleFlag() {
        val screen = open(navigation.getPaymentIntent(MaterialSaleCart(), login, double<Facturator>(), null).build(app))

        val stop = assertThrows(IllegalStateException::class.java) { screen.create() }

        assertEquals("MaterialPaymentWithQposReaderActivity.supportsSaleFlag: its body is lost in the first commit", stop.message)
    }

    @Test
    fun aRefundSetsUpTheReaderViewsAndStopsAtTheLostHeader() {
        val amount = MaterialMoney(150.0, DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS"))
        val screen = open(navigation.getRefundIntent(HistoryOperation(), login, amount).build(app))

        val stop = assertThrows(IllegalStateException::class.java) { screen.create() }

        assertEquals("MaterialPaymentWithQposReaderActivity.setupHeader: its body is lost in the first commit", stop.message)
        val reader = screen.get().findViewById<AppCompatImageView>(com.ixvaza.mpossdk.R.id.reader_back)
        assertEquals(com.ixvaza.mpossdk.R.drawable.icn_reader_qpos_mini, shadowOf(reader.drawable).createdFromResId)
    }
}

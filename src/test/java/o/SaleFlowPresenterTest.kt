package o

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.featurePaymentWithId.koin.navigationModule
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.taponphone.koin.TapOnPhoneModulesProvider
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import model.DefaultCurrencyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.appConfiguration
import support.double

/**
 * The legacy card sale (the reader screen's sale flow): once the screen has its permissions the sale asks for the
 * location, offers the paired Bluetooth readers and connects to the one chosen through the QPOS reader's SDK; the
 * SDK stand-in finds no reader there, so the sale tells the screen that the chosen reader can't be paired and stops
 * working. Past that point a reader would be needed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleFlowPresenterTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theSaleConnectsToTheChosenReaderAndReportsThatNoneAnswers() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        val reader = bluetooth.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(reader).setName("QPOS mini")
        shadowOf(bluetooth).setEnabled(true)
        shadowOf(bluetooth).setBondedDevices(setOf(reader))
        startKoin {
            androidContext(app)
            modules(listOf(coreModule, navigationModule) + TapOnPhoneModulesProvider.modules + module {
                single<LocationProvider> { double() }
                single<AnalyticsLogger> { double() }
                single<AppConfiguration> { appConfiguration() }
                // The reader stack's log context factory (com.ixvaza.logger's, not the core module's) is registered by
                // the loggers' wiring module, which asks for its logger under a hidden name.
                single { LogContextFactory(double { _, _ -> false }) }
            })
        }
        val total = MaterialMoney(150.0, DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS"))
        val facturator = double<Facturator> { name, _ -> if (name == "calculateTotal") total else throw UnsupportedOperationException(name) }
        val login = Gson().fromJson("""{"currencyConfig":{},"credentials":{},"readerSettings":{}}""", MaterialLoginData::class.java)
        val screen = mutableListOf<String>()
        val paired = mutableListOf<Any?>()
        val view = double<OnTimeoutKt.ScreenCallbacks> { name, args ->
            screen += name
            if (name == "showCannotPairToSelectedReader") paired += args[0]
            null
        }
        val sale = SaleFlowPresenter(app, MaterialSaleCart(), login, Handler(Looper.getMainLooper()), view, facturator,
            PaymentOption(ReaderState.Card.AnyCard, "Credit", 1), true, null)

        sale.getMifareReadData()
        assertEquals(listOf("requestEnableGPS"), screen)
        sale.onLocationEnabled()
        assertEquals(listOf(reader), sale.bluetoothDevices)
        sale.onBluetoothDeviceSelected(reader)

        assertEquals(listOf("requestEnableGPS", "onDeviceAdded", "showReadersBottomSheet", "hideReadersBottomSheet",
            "onBluetoothDevice", "showCannotPairToSelectedReader"), screen)
        assertEquals(listOf("QPOS mini"), paired)
        assertFalse(sale.isWorking)
    }
}

package support

import android.app.Application
import android.location.Location
import com.google.gson.Gson
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.model.HistoryOperation
import com.ixvaza.platformservices.location.LocationProvider
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import model.DefaultCurrencyProvider
import o.AmountFormatter
import o.PaymentOption
import o.ReaderState
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The card holder's document step: the refund goes to the server with the device's location and the document, and the
 * screen closes once the server takes it; the sale stops before it is sent, at the flavor's hidden constants.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputDocumentPresenterTest {

    private val sent = mutableListOf<String>()
    private val screen = mutableListOf<String>()
    private val view = double<InputDocumentContract.DocumentView> { name, _ -> screen += name; if (name == "isLoading") false else null }
    private val login = Gson().fromJson("""{"currencyConfig":{},"credentials":{},"readerSettings":{}}""", MaterialLoginData::class.java)
        .apply { currencyConfig.currency = AmountFormatter(MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO)) }
    private val card = CardData("chip", "411111******1111", "ANA PEREZ", null, "visa", null)
    private val reader = ReaderData("QPOS mini", 80.0, null, "Q1", false, false, "1.0", "2.0")

    @Before
    fun start() {
        startKoin {
            modules(module {
                single<LocationProvider> {
                    double { name, args ->
                        @Suppress("UNCHECKED_CAST")
                        if (name == "getLocation") (args[0] as (Location) -> Unit)(Location("gps").apply { latitude = -34.5; longitude = -58.25 })
                    }
                }
            })
        }
        legacyClient(services(backend(200, """{"id":7}""", sent) { it.url.encodedPath + "?" + Buffer().also(it.body!!::writeTo).readUtf8() }))
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theSaleStopsAtTheFlavorsHiddenConstantsBeforeItIsSent() {
        val sale = SaleInputDocumentPresenter(MaterialSaleCart(), login, null, card, PaymentOption(ReaderState.Card.AnyCard, "Credit", 1),
            RuntimeEnvironment.getApplication(), reader, true, view, "REF-1")

        // The cart's amounts are rounded as the flavor says, and the flavor's constants decode hidden strings as they load.
        assertThrows(LinkageError::class.java) { sale.submitDocument(false, null, "30111222", "T-9", null) }

        assertEquals(listOf("showLoading"), screen)
        assertEquals(emptyList<String>(), sent)
    }

    @Test
    fun theRefundIsSentWithTheOperationAndTheDocument() {
        val operation = HistoryOperation().apply { operationId = 41 }
        val amount = MaterialMoney(150.0, DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS"))
        val refund = ReversalInputDocumentPresenter(amount, operation, login, card, RuntimeEnvironment.getApplication(), reader, false, view)

        // The first submission sends forceTransaction's "no", a hidden string; going on with a repeated one sends "1".
        assertThrows(UnsupportedOperationException::class.java) { refund.submitDocument(false, null, "30111222", null, null) }
        refund.forceSubmitDocument(false, null, "30111222", null, null)
        idleUntil { "finishWithResult" in screen }

        assertEquals(listOf("showLoading", "showLoading", "finishWithResult"), screen)
        val request = sent.single()
        assertTrue(request, request.startsWith("/refunds/makeRefund.json?"))
        listOf("latitude=-34.5", "operationId=41", "amount=150.0", "holderIdentificationNumber=30111222", "forceTransaction=1")
            .forEach { assertTrue(it, it in request.split('?', '&')) }
    }
}

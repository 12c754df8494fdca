package checkout.qrWallet.view

import android.app.Application
import com.google.gson.Gson
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.model.ixvaza.model.QrTransactionalWalletConfig
import com.model.ixvaza.model.QrWalletConfig
import model.QrPaymentNavigationRequest
import o.CheckoutConfig
import o.CheckoutFacturator
import o.Currency2
import o.PaymentOption
import o.ReaderState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * QR wallet (job 12): the QR payment request opens the wallet screen, which stops at a hidden string as it hands the
 * request to its navigation graph (`QrNavigationDirections`' argument names, README), before the onboarding, card
 * link, payment and success screens of that graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrWalletActivityTest {

    @Test
    fun theQrPaymentRequestOpensTheWalletUpToItsNavigationArguments() {
        val loginData = Gson().fromJson("""{"currencyConfig":{},"readerSettings":{}}""", MaterialLoginData::class.java)
        val config = QrTransactionalWalletConfig(3, true, "Wallet", QrWalletConfig.Type.TRANSACTIONAL)
        val request = QrPaymentNavigationRequest(loginData, MaterialSaleCart(), CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$"))),
            PaymentOption(ReaderState.Qr(config), "QR", 5), config)
        val intent = QrWalletActivity.createIntentBuilder(request).build(RuntimeEnvironment.getApplication())

        val stop = runCatching { Robolectric.buildActivity(QrWalletActivity::class.java, intent).setup() }.exceptionOrNull()

        assertTrue(generateSequence(stop) { it.cause }.any { failure ->
            "hidden string" in failure.toString() && failure.stackTrace.any { it.className.endsWith("QrNavigationDirections\$ActionActivityToStartingFragment") }
        })
    }
}

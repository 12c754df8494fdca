package checkout.sendReceipt

import android.app.Application
import com.google.gson.Gson
import com.model.ixvaza.model.MaterialLoginData
import common.ClientForm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ReceiptOperationData
import support.double

/** Send the receipt (job 12): the buyer is not saved without a name or with an invalid e-mail; the name is checked first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendReceiptPresenterTest {

    @Test
    fun aBlankNameOrAnInvalidEmailIsRefusedWithItsOwnError() {
        val calls = mutableListOf<String>()
        val view = double<SendReceiptMVP.View> { name, args -> calls += "$name ${args.joinToString()}"; null }
        val loginData = Gson().fromJson("""{"credentials":{"cacheHit":7}}""", MaterialLoginData::class.java)
        val app = RuntimeEnvironment.getApplication()
        val presenter = SendReceiptPresenter(app, loginData, view, ReceiptOperationData(null, 41, null, null))
        fun send(name: String, email: String) = presenter.onContinueRequested(ClientForm().also { it.fullName = name; it.email = email })

        send("  ", "not an e-mail")
        send("Ana", "")
        send("Ana", " ana@shop.test")

        val nameError = "setClientNameError " + app.getString(com.ixvaza.mpossdk.R.string.ingresa_un_nombre_valido)
        val emailError = "setClientEmailError " + app.getString(com.ixvaza.mpossdk.R.string.Debes_ingresar_un_email_valido)
        assertEquals(listOf(nameError, emailError, emailError), calls)
    }
}

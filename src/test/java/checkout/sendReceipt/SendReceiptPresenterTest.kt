package checkout.sendReceipt

import android.app.Application
import android.content.Intent
import com.google.gson.Gson
import com.ixvaza.model.Constants
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.ixvaza.repository.operation.OperationsRepository
import com.model.ixvaza.model.MaterialLoginData
import com.telvavel.ixvaza.model.ShareableLink
import common.ClientForm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ReceiptOperationData
import support.double
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Send the receipt (job 12): the buyer is not saved without a name or with an invalid e-mail (the name is checked first);
 * "more data" hands on only what was typed; an SMS share opens the composer with the operation's message, or says why not,
 * also from a presenter restored from the screen's saved state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendReceiptPresenterTest {

    private val calls = mutableListOf<String>()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopTheKoin() = stopKoin()

    private fun presenter(): SendReceiptPresenter {
        val view = double<SendReceiptMVP.View> { name, args -> calls += "$name ${args.joinToString()}".trim(); null }
        val loginData = Gson().fromJson("""{"credentials":{"cacheHit":7}}""", MaterialLoginData::class.java)
        return SendReceiptPresenter(app, loginData, view, ReceiptOperationData(null, 41, null, null))
    }

    @Test
    fun aBlankNameOrAnInvalidEmailIsRefusedWithItsOwnError() {
        val presenter = presenter()
        fun send(name: String, email: String) = presenter.onContinueRequested(ClientForm().also { it.fullName = name; it.email = email })

        send("  ", "not an e-mail")
        send("Ana", "")
        send("Ana", " ana@shop.test")

        val nameError = "setClientNameError " + app.getString(com.ixvaza.mpossdk.R.string.ingresa_un_nombre_valido)
        val emailError = "setClientEmailError " + app.getString(com.ixvaza.mpossdk.R.string.Debes_ingresar_un_email_valido)
        assertEquals(listOf(nameError, emailError, emailError), calls)
    }

    @Test
    fun moreDataHandsOnTheOperationAndOnlyWhatWasTyped() {
        var intent: Intent? = null
        val view = double<SendReceiptMVP.View> { _, args -> intent = args[0] as Intent; null }
        presenter().apply { setView(view) }.onButtonMoreClick("Ana", "")

        assertEquals(MaterialSendReceiptFullDataFloatingActivity::class.java.name, intent!!.component!!.className)
        assertEquals(41, intent!!.getIntExtra(Constants.KEY_OPERATION_ID, 0))
        assertEquals("Ana", intent!!.getStringExtra("KEY_INPUT_NAME"))
        assertFalse(intent!!.hasExtra("KEY_INPUT_EMAIL"))
    }

    @Test
    fun anSmsShareOpensTheComposerWithTheOperationsMessageOrSaysWhyNot() {
        val answers = ArrayDeque(listOf<(DataCallback<ShareableLink>) -> Unit>(
            { it.onDataRetrieved(ShareableLink("Your receipt: https://r.test/41")) },
            { it.onError(RepositoryErrorLegacy(RepositoryErrorType.ClientError, null, "Not found")) },
            { it.onSessionExpired("expired") }))
        startKoin {
            modules(module {
                @Suppress("UNCHECKED_CAST")
                single { double<OperationsRepository> { _, args -> calls += "sms ${args[0]}"; answers.removeFirst()(args[1] as DataCallback<ShareableLink>) } }
                single { double<AuthService> { name, _ -> calls += name; null } }
            })
        }
        val presenter = presenter()
        repeat(3) { presenter.onShareSmsRequested() }

        assertEquals(listOf("showLoading", "sms 41", "hideLoading", "goToSmsShare Your receipt: https://r.test/41",
            "showLoading", "sms 41", "hideLoading", "showDialogMessage Not found",
            "showLoading", "sms 41", "hideLoading", "expireSession"), calls)
    }

    @Test
    fun aPresenterRestoredFromSavedStateStillSharesBySms() {
        startKoin {
            modules(module {
                @Suppress("UNCHECKED_CAST")
                single { double<OperationsRepository> { _, args -> calls += "sms ${args[0]}"; (args[1] as DataCallback<ShareableLink>).onDataRetrieved(ShareableLink("Your receipt")) } }
            })
        }
        val saved = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(presenter()) } }.toByteArray()
        val restored = ObjectInputStream(ByteArrayInputStream(saved)).readObject() as SendReceiptPresenter
        restored.setView(double { name, args -> calls += "$name ${args.joinToString()}".trim(); null })

        restored.onShareSmsRequested()

        assertEquals(listOf("showLoading", "sms 41", "hideLoading", "goToSmsShare Your receipt"), calls)
    }
}

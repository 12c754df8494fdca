package o

import android.app.Application
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.qr.QrRepositoryApi
import com.telvavel.ixvaza.deserializers.QrSettingsDataDeserializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.backend
import support.double
import support.idleUntil
import support.services
import utils.JsonApiErrorHandler

/** My QR code (job 6): the settings QR the backend creates reaches the tutorial screen; a refusal shows its text, a refused session ends it; either way the button stops loading. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyQrCodeTest {

    private val paths = mutableListOf<String>()
    private val authCalls = mutableListOf<String>()

    /** Presses the tutorial's button against a backend that answers [code] with [body]. */
    private fun press(code: Int, body: String): RecoverPasswordSuccessFragmentViewModel {
        val backend = backend(code, body, paths) { it.method + " " + it.url.encodedPath }
        val generator = services(backend, listOf(GsonAdapterApplier.create<LabelPair>(QrSettingsDataDeserializer())))
        val screen = RecoverPasswordSuccessFragmentViewModel(
            QrRepositoryApi(generator, JsonApiErrorHandler(RuntimeEnvironment.getApplication().resources), double()),
            double<AuthService> { name, _ -> authCalls += name; null })
        screen.loadingLiveEvent.postValue(true)
        screen.qrRepository.requestCreateSettingsQrCode(screen.RecoverCallback())
        idleUntil { screen.loadingLiveEvent.value == false }
        assertEquals(false, screen.loadingLiveEvent.value)
        return screen
    }

    @Test
    fun theCreatedQrReachesTheScreen() {
        val screen = press(200, """{"imgUrl":"https://qr.example.test/q.png","pdfUrl":"https://qr.example.test/q.pdf"}""")
        assertEquals(LabelPair("https://qr.example.test/q.png", "https://qr.example.test/q.pdf"), screen.labelPairLiveEvent.value)
        assertEquals(listOf("POST /account/qr"), paths)
    }

    @Test
    fun aRefusalShowsItsTextAndARefusedSessionEndsIt() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_inesperado), press(400, "[]").errorLiveEvent.value)
        assertEquals(emptyList<String>(), authCalls)
        val expired = press(401, "")
        assertNull(expired.errorLiveEvent.value)
        assertEquals(listOf("expireSession"), authCalls)
    }
}

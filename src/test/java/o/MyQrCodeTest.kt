package o

import android.app.Application
import android.os.Looper
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.mpossdk.R
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostProvider
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.qr.QrRepositoryApi
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.deserializers.QrSettingsDataDeserializer
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double
import utils.JsonApiErrorHandler

/** My QR code (job 6): the settings QR the backend creates reaches the tutorial screen; a refusal shows its text, a refused session ends it; either way the button stops loading. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyQrCodeTest {

    private val paths = mutableListOf<String>()
    private val authCalls = mutableListOf<String>()

    /** Presses the tutorial's button against a backend that answers [code] with [body]. */
    private fun press(code: Int, body: String): RecoverPasswordSuccessFragmentViewModel {
        val backend = Interceptor { chain ->
            paths += chain.request().method + " " + chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("reply")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        val hosts = object : HostProvider {
            override fun provideHost() = Host.RealHost("https://api.example.test/", URLUtilEndpointValidator(), null)
        }
        val generator = ServiceGenerator.create(hosts, listOf(GsonAdapterApplier.create<LabelPair>(QrSettingsDataDeserializer())),
            ConsumerInterceptors(listOf(backend)), Authenticator.NONE, NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://api.example.test/"), "code"))
        val screen = RecoverPasswordSuccessFragmentViewModel(
            QrRepositoryApi(generator, JsonApiErrorHandler(RuntimeEnvironment.getApplication().resources), double()),
            double<AuthService> { name, _ -> authCalls += name; null })
        screen.loadingLiveEvent.postValue(true)
        screen.qrRepository.requestCreateSettingsQrCode(screen.RecoverCallback())
        val end = System.currentTimeMillis() + 10_000
        while (screen.loadingLiveEvent.value != false && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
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

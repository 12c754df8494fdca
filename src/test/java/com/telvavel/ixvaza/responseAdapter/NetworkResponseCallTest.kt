package com.telvavel.ixvaza.responseAdapter

import android.app.Application
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.featureVoucherConfig.api.VoucherConfigApiInterface
import com.ixvaza.featureVoucherConfig.model.SelectedVoucherType
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.ServiceGenerator
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.runBlocking
import o.TextTriple
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.hosts

/** The v4 calls' answers (here the receipt-type choice, job 28): an empty 204 is a success, an error keeps its HTTP status, and each transport failure its own reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkResponseCallTest {

    private fun save(code: Int, body: String?, failure: IOException? = null) = runBlocking {
        val backend = Interceptor { chain ->
            if (failure != null) throw failure
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("reply")
                .body((body ?: "").toResponseBody("application/json".toMediaType())).build()
        }
        ServiceGenerator.create(hosts(), emptyList(), ConsumerInterceptors(listOf(backend)), Authenticator.NONE,
            NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://api.example.test/"), "configuration"))
            .createService(VoucherConfigApiInterface::class.java).saveVoucherType(SelectedVoucherType("PRINTED"))
    }

    @Test
    fun anEmptyNoContentAnswerIsASuccessAndAnErrorCarriesItsStatus() {
        assertEquals(NetworkResponse.Success<TextTriple, Unit>(Unit), save(204, null))
        assertEquals(NetworkResponse.Error.ApiError<TextTriple, Unit>(TextTriple("Invalid type", null, "422")),
            save(422, """{"access":"Invalid type"}"""))
    }

    @Test
    fun anUnreadableErrorIsABadResponseAndATimeoutIsNotAConnectionError() {
        assertEquals(NetworkResponse.Error.BadResponse<TextTriple, Unit>("https://api.example.test/"),
            save(400, """{"access":{"nested":true}}"""))
        assertEquals(IOFailureReason.Timeout,
            (save(0, null, SocketTimeoutException("slow")) as NetworkResponse.Error.IOFailure).reason)
    }
}

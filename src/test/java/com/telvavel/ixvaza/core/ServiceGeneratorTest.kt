package com.telvavel.ixvaza.core

import android.app.Application
import com.ixvaza.payments.receipt.share.api.ReceiptShareNetworkApi
import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import o.TextTriple
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.services

/** The receipt-sharing job's call, through the app's service generator and its response adapter, against a fake backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceGeneratorTest {

    private val paths = mutableListOf<String>()

    private fun api(code: Int, body: String?): ReceiptShareNetworkApi {
        val backend = Interceptor { chain ->
            paths += chain.request().url.encodedPath
            if (body == null) throw IOException("no route to host")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("reply")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        return services(backend).createService(ReceiptShareNetworkApi::class.java)
    }

    @Test
    fun aShareableLinkComesBackAsASuccess() = runBlocking {
        val reply = api(200, """{"message":"https://r.example.test/77"}""").getShareableReceipt(77)

        assertEquals(listOf("/operations/shareable-link/77"), paths)
        assertEquals(ShareableReceipt("https://r.example.test/77"), (reply as NetworkResponse.Success).data)
    }

    @Test
    fun eachFailureOfTheBackendBecomesItsOwnError() = runBlocking {
        val refused = api(404, """{"access":"unknown operation"}""").getShareableReceipt(1)
        assertEquals(TextTriple("unknown operation"), (refused as NetworkResponse.Error.ApiError).error)

        assertTrue(api(401, "{}").getShareableReceipt(1) is NetworkResponse.Error.Authentication)
        val unreadable = api(500, "<html>down</html>").getShareableReceipt(1)
        assertEquals(TextTriple(), (unreadable as NetworkResponse.Error.ApiError).error)
        assertEquals(IOFailureReason.ConnectionError, (api(0, null).getShareableReceipt(1) as NetworkResponse.Error.IOFailure).reason)
    }
}

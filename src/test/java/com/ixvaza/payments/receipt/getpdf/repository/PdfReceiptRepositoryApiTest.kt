package com.ixvaza.payments.receipt.getpdf.repository

import android.app.Application
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.runBlocking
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
import support.v4Services

/** The new receipt flow's PDF: the operation's receipt is downloaded from the v4 backend as it comes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfReceiptRepositoryApiTest {

    @Test
    fun theReceiptOfTheOperationIsDownloadedAsAPdf() = runBlocking {
        val pdf = "%PDF-1.4\n1 0 obj <<>> endobj\n%%EOF"
        val paths = mutableListOf<String>()
        val backend = Interceptor { chain ->
            paths += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("reply")
                .body(pdf.toResponseBody("application/pdf".toMediaType())).build()
        }
        val generator = v4Services(backend)

        val receipt = (PdfReceiptRepositoryApi(generator).getPdfReceipt("T-42") as RepositoryResponse.Success).data

        assertEquals(listOf("/api/v4/payments/T-42/receipt/pdf"), paths)
        assertEquals("pdf", receipt.contentType()!!.subtype)
        assertEquals(pdf, receipt.string())
    }
}

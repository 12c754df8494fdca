package com.ixvaza.payments.receipt.getpdf.service

import android.app.Application
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.getpdf.persistence.PdfDecoder
import com.ixvaza.payments.receipt.getpdf.repository.PdfReceiptRepositoryApi
import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import common.Result
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.double
import support.idleUntil
import support.v4Services

/** The new receipt's PDF (job 13): a download refused for the session ends the session; a lost connection is a connection failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfReceiptServiceTest {

    private val authCalls = mutableListOf<String>()

    /** Asks the PDF of T-42 of a backend that answers [code] (or drops the connection when [code] is 0). */
    private fun download(code: Int): OperationResult.Error {
        val backend = Interceptor { chain ->
            if (code == 0) throw IOException("no route")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("reply").body("".toResponseBody()).build()
        }
        val generator = v4Services(backend)
        val auth = double<AuthService> { name, _ -> authCalls += name; null }
        val context = RuntimeEnvironment.getApplication()
        val results = mutableListOf<Any?>()
        PdfReceiptService(auth, PdfReceiptRepositoryApi(generator), PdfDecoder(context), CoroutineScope(Dispatchers.IO))
            .getPdfReceipt("T-42").observeForever { results += it }
        idleUntil { results.any { it is Result.Error<*> } }
        return (results.last() as Result.Error<*>).error as OperationResult.Error
    }

    @Test
    fun aRefusedSessionEndsTheSessionAndALostConnectionIsAConnectionFailure() {
        assertEquals(IOFailureReason.Authentication, download(401).reason)
        assertEquals(listOf("expireSession"), authCalls)

        assertEquals(IOFailureReason.ConnectionError, download(0).reason)
        assertEquals(listOf("expireSession"), authCalls)
    }
}

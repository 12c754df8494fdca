package com.ixvaza.payments.receipt.landing.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.payments.receipt.getpdf.GetPdfReceiptService
import com.ixvaza.payments.receipt.getpdf.model.PdfReceipt
import com.ixvaza.payments.receipt.landing.model.PdfSharingType
import com.ixvaza.payments.receipt.landing.model.PdfToShare
import com.ixvaza.payments.receipt.landing.model.ReceiptError
import com.ixvaza.payments.receipt.landing.model.ReceiptLandingRequest
import com.ixvaza.payments.receipt.sharingmethods.ui.SharingMethodsAdapter
import com.ixvaza.platformservices.printer.receipt.ReceiptPrinter
import com.model.ixvaza.model.MaterialMoney
import common.Result
import java.io.File
import o.Currency2
import o.OperationResult
import o.VersionSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import support.double

/** Receipt landing (job 13): each way of sending acts on the operation: e-mail opens the send screen, print prints, PDF downloads it to open, and a failed download is a connection error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptLandingSharingTest {

    @Test
    fun eachWayOfSendingActsOnTheOperation() {
        val asked = mutableListOf<String>()
        val pdf = MutableLiveData<Result<OperationResult, PdfReceipt>>()
        val pdfs = object : GetPdfReceiptService { override fun getPdfReceipt(transactionId: String) = pdf.also { asked += "pdf $transactionId" } }
        val printer = object : ReceiptPrinter { override fun print(receipt: String) = MutableLiveData<com.ixvaza.platformservices.printer.receipt.model.PrintState>().also { asked += "print $receipt" } }
        val methods = SharingMethodsAdapter.create(listOf(VersionSet.Email, VersionSet.Pdf, VersionSet.Printer), RuntimeEnvironment.getApplication())
        val model = ReceiptLandingViewModel.create(ReceiptLandingRequest(MaterialMoney(10.0, Currency2()), "T-42", TransactionType.Sale),
            printer, pdfs, methods, double<AnalyticsLogger> { _, _ -> null })
        model.navigateToSendEmail.observeForever {}; model.sharePdf.observeForever {}; model.error.observeForever {}

        methods.sharingMethodSelected.value = VersionSet.Email
        ShadowLooper.idleMainLooper()
        assertEquals("T-42", model.navigateToSendEmail.value?.value)
        assertEquals(emptyList<String>(), asked)

        methods.sharingMethodSelected.value = VersionSet.Printer
        methods.sharingMethodSelected.value = VersionSet.Pdf
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("print T-42", "pdf T-42"), asked)
        val file = File("receipt.pdf")
        pdf.value = Result.Success(PdfReceipt(file))
        assertEquals(PdfToShare(PdfSharingType.Download, file), model.sharePdf.value)
        assertNull(model.error.value)

        pdf.value = Result.Error(OperationResult.Failure(description = "offline"))
        assertEquals(ReceiptError.ConnectionError, model.error.value?.value)
    }
}

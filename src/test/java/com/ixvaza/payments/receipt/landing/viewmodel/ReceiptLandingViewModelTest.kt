package com.ixvaza.payments.receipt.landing.viewmodel

import android.app.Application
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.payments.receipt.getpdf.persistence.PdfDecoder
import com.ixvaza.payments.receipt.getpdf.repository.PdfReceiptRepositoryApi
import com.ixvaza.payments.receipt.getpdf.service.PdfReceiptService
import com.ixvaza.payments.receipt.landing.model.ReceiptLandingRequest
import com.ixvaza.payments.receipt.sharingmethods.ui.SharingMethodsAdapter
import com.model.ixvaza.model.MaterialMoney
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.Currency2
import o.VersionSet
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import support.v4Services

/** Receipt landing (job 13): the screen shows loading while the PDF receipt downloads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptLandingViewModelTest {

    private inline fun <reified T> nobody() = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theScreenLoadsWhileThePdfDownloads() {
        val context = RuntimeEnvironment.getApplication()
        val replied = CountDownLatch(1)
        val offline = Interceptor { replied.await(); throw IOException() }
        val generator = v4Services(offline)
        val pdfs = PdfReceiptService(nobody(), PdfReceiptRepositoryApi(generator), PdfDecoder(context), CoroutineScope(Dispatchers.Unconfined))
        val methods = SharingMethodsAdapter.create(listOf(VersionSet.Pdf), context)
        val request = ReceiptLandingRequest(MaterialMoney(10.0, Currency2()), "T-42", TransactionType.Sale)
        val model = ReceiptLandingViewModel.create(request, nobody(), pdfs, methods, nobody())
        model.loading.observeForever {}

        methods.sharingMethodSelected.value = VersionSet.Pdf
        ShadowLooper.idleMainLooper()
        assertEquals(true, model.loading.value)
        replied.countDown()
    }
}

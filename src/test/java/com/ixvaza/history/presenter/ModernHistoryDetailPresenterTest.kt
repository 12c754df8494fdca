package com.ixvaza.history.presenter

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.ixvaza.model.HistoryOperation
import com.ixvaza.model.RefundReason
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.platformservices.printer.receipt.ReceiptPrinter
import com.ixvaza.platformservices.printer.receipt.model.PrintState
import com.ixvaza.reader.selderix.hardware.PrinterError
import o.factoryModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.double
import support.loginDataOf

/**
 * History detail (jobs 14-15): the refund and void actions are offered only for the operations and users the rules allow;
 * printing shows loading, then the printer's error, and stops listening once done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModernHistoryDetailPresenterTest {

    @After
    fun stopTheKoin() = stopKoin()

    private val calls = mutableListOf<String>()
    private val prints = mutableListOf<MutableLiveData<PrintState>>()

    private fun presenter(permissions: String, build: HistoryOperation.() -> Unit): ModernHistoryDetailPresenter {
        val login = loginDataOf("""{"cacheHit":7,"permissions":$permissions,
            "currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""")
        stopKoin()
        startKoin { modules(factoryModule, module { single { double<LocationProvider>() }
            single<ReceiptPrinter> { object : ReceiptPrinter {
                override fun print(receipt: String) = MutableLiveData<PrintState>().also { prints += it; calls += "print $receipt" } } } }) }
        val view = double<HistoryDetailContract> { name, args -> calls += (listOf(name) + args).joinToString(" "); null }
        val operation = HistoryOperation().apply { paymentMethod = "CARD"; build() }
        return ModernHistoryDetailPresenter(view, RuntimeEnvironment.getApplication(), operation, login.credentials,
            login.readerSettings, login.currencyConfig)
    }

    @Test
    fun aRefundIsOfferedForAnUncancelledCardSaleTheUserMayRefund() {
        val all = """{"canRefund":true,"canAnnulate":true}"""
        assertEquals(true, presenter(all) { isCanRefund = true }.canRefund())
        assertEquals(false, presenter("""{"canAnnulate":true}""") { isCanRefund = true }.canRefund())
        assertEquals(false, presenter(all) { isCanRefund = false }.canRefund())
        assertEquals(false, presenter(all) { isCanRefund = true; paymentMethod = "CASH" }.canRefund())
        assertEquals(false, presenter(all) { isCanRefund = true; isCanceled = true }.canRefund())
    }

    @Test
    fun aVoidIsOfferedForAnOpenSaleOrACashOneAndShownBlockedOnceRefunded() {
        val all = """{"canRefund":true,"canAnnulate":true}"""
        assertEquals(true, presenter(all) { isCanAnnulate = true }.canAnnulate())
        assertEquals(false, presenter(all) { isCanAnnulate = true; isClose = true }.canAnnulate())
        assertEquals(true, presenter(all) { isCanAnnulate = true; isClose = true; paymentMethod = "CASH" }.canAnnulate())
        assertEquals(false, presenter("""{"canRefund":true}""") { isCanAnnulate = true }.canAnnulate())
        val refunded = presenter("{}") { refundReason = RefundReason("t", "m") }
        assertEquals(true to true, refunded.canAnnulate() to refunded.isAnnulationButtonBlocked())
        assertEquals(false, presenter(all) { isCanAnnulate = true }.isAnnulationButtonBlocked())
    }

    @Test
    fun printingShowsLoadingThenThePrintersErrorAndStopsListeningOnceDone() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val detail = presenter("{}") { referenceNumber = "T-42" }
        fun print(vararg states: PrintState) {
            detail.onPrintReceiptRequested(owner)
            states.forEach { prints.last().value = it }
        }
        print(PrintState.Printing, PrintState.PrintError(PrinterError.ERROR_PAPERENDED))
        print(PrintState.RemoteError(null))
        print(PrintState.PrintError(PrinterError.ERROR_CONNECTION))
        print(PrintState.Finished, PrintState.Printing)

        assertEquals(listOf("print T-42", "startLoading", "showNoPaperPrintingErrorDialog", "stopLoading",
            "print T-42", "stopLoading", "showRemotePrintingErrorDialog",
            "print T-42", "showDefaultPrintingErrorDialog", "stopLoading",
            "print T-42", "stopLoading"), calls)
    }
}

package com.ixvaza.history.presenter

import android.app.Application
import com.google.gson.GsonBuilder
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.model.HistoryOperation
import com.ixvaza.model.RefundReason
import com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di.gsonAdapterApplierModule
import com.ixvaza.platformservices.location.LocationProvider
import com.model.ixvaza.model.MaterialLoginData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.double

/** History detail (jobs 14-15): the refund and void actions are offered only for the operations and users the rules allow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModernHistoryDetailPresenterTest {

    @After
    fun stopTheKoin() = stopKoin()

    private fun presenter(permissions: String, build: HistoryOperation.() -> Unit): ModernHistoryDetailPresenter {
        val gson = GsonBuilder().also {
            koinApplication { modules(gsonAdapterApplierModule) }.koin
                .get<GsonAdapterApplier>(named("MaterialLoginDataGsonAdapter")).apply(it)
        }.create()
        val login = gson.fromJson("""{"cacheHit":7,"permissions":$permissions,
            "currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""", MaterialLoginData::class.java)
        stopKoin()
        startKoin { modules(module { single { double<LocationProvider>() }; single { login.readerSettings } }) }
        val view = double<HistoryDetailContract> { _, _ -> null }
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
}

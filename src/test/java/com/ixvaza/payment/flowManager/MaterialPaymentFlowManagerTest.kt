package com.ixvaza.payment.flowManager

import android.app.Application
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation
import o.BundleKeys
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

/** The legacy flow manager's refund security-code screen: the intent tells the CVV screen which operation it confirms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialPaymentFlowManagerTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aRefundAsksTheCvvScreenForARefund() {
        startKoin { modules(module { single<TransactionWithPosNavigation> { double() } }) }
        val intent = MaterialPaymentFlowManager.getRefundSecurityCodeDocumentIntent(
            RuntimeEnvironment.getApplication(), null, true, null, null, null, null).first
        assertEquals(true, intent.getBooleanExtra(BundleKeys.MATERIAL_KEY_IS_REFUND, false))
        assertEquals(false, intent.getBooleanExtra(BundleKeys.MATERIAL_KEY_IS_ANNULMENT, true))
    }
}

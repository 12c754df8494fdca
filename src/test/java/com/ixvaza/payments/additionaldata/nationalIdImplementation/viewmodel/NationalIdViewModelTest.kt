package com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel

import android.app.Application
import android.os.Looper
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.Event
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Cardholder's ID document during a payment: the step lets the sale go on only once the document has its minimum length. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NationalIdViewModelTest {

    @Test
    fun continuingWaitsForTheMinimumLength() {
        val model = NationalIdViewModel.create(logger = object : AnalyticsLogger { override fun logEvent(event: Event) {} })

        model.nationalId.value = "123456"
        shadowOf(Looper.getMainLooper()).idle()
        model.continueRequested()
        assertFalse(model.canContinue.value)
        assertFalse(model.continueApproved.value)

        model.nationalId.value = "1234567"
        shadowOf(Looper.getMainLooper()).idle()
        model.continueRequested()
        assertTrue(model.canContinue.value)
        assertTrue(model.continueApproved.value)
    }
}

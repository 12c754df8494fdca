package com.ixvaza.payments.additionaldata.cvvImplementation.viewmodel

import android.app.Application
import android.os.Looper
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.Event
import com.ixvaza.payments.additionaldata.cvvImplementation.VisibilityTimeout
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Card security code during a payment: the step lets the sale go on only with a code of exactly the card's length. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CvvViewModelTest {

    @Test
    fun continuingNeedsTheExactLength() {
        val model = CvvViewModel.create(3, VisibilityTimeout(scope = MainScope()), object : AnalyticsLogger {
            override fun logEvent(event: Event) {}
        })

        model.cvv.value = "1234"
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(model.canContinue.value)

        model.cvv.value = "123"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.canContinue.value)
    }
}

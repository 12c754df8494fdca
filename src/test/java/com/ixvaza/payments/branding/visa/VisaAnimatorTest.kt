package com.ixvaza.payments.branding.visa

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.pelvinex.SensoryBrandingView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Tap-on-Phone: after an approved tap the Visa branding shows its checkmark, then the flow goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisaAnimatorTest {

    @Test
    fun theBrandingShowsAndThenTheFlowGoesOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).apply { visibility = View.GONE }
        val branding = SensoryBrandingView(activity, Robolectric.buildAttributeSet().build())
        container.addView(branding)
        activity.setContentView(container)
        var done = 0

        VisaAnimator(container, branding).animate { done++ }
        assertEquals(View.VISIBLE, container.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(1, done)
    }
}

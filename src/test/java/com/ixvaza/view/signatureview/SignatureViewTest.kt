package com.ixvaza.view.signatureview

import android.app.Application
import android.graphics.Bitmap
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cardholder's signature: a stroke on the pad signs it and draws it; clearing the pad unsigns it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignatureViewTest {

    @Test
    fun aStrokeSignsThePadAndClearingUnsignsIt() {
        val pad = SignatureView(RuntimeEnvironment.getApplication())
        pad.layout(0, 0, 200, 100)
        val changes = mutableListOf<Boolean>()
        pad.onSignedStateChange = object : SignatureView.OnSignedStateChange {
            override fun onChange(isSigned: Boolean, bitmap: Bitmap?) { changes += isSigned }
        }
        fun touch(action: Int, time: Long, x: Float, y: Float) =
            assertTrue(pad.onTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0)))

        touch(MotionEvent.ACTION_DOWN, 0, 10f, 10f)
        touch(MotionEvent.ACTION_MOVE, 20, 40f, 30f)
        touch(MotionEvent.ACTION_MOVE, 40, 80f, 60f)
        touch(MotionEvent.ACTION_UP, 60, 150f, 80f)

        assertTrue(pad.isSigned())
        assertEquals(200, pad.getBitmap()!!.width)
        pad.clear()
        assertFalse(pad.isSigned())
        assertEquals(listOf(true, false), changes)
    }

    @Test
    fun clearingATapBeforeAnythingIsDrawnUnsignsThePad() {
        val pad = SignatureView(RuntimeEnvironment.getApplication())
        pad.layout(0, 0, 200, 100)
        val changes = mutableListOf<Boolean>()
        pad.onSignedStateChange = object : SignatureView.OnSignedStateChange {
            override fun onChange(isSigned: Boolean, bitmap: Bitmap?) { changes += isSigned }
        }
        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 12f, 11f, 0))

        assertTrue(pad.isSigned())
        pad.clear()
        assertFalse(pad.isSigned())
        assertEquals(listOf(true, false), changes)
    }
}

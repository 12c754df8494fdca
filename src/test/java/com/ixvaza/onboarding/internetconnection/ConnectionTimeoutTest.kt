package com.ixvaza.onboarding.internetconnection

import android.app.Application
import android.os.Looper
import com.ixvaza.onboarding.internetconnection.model.ConnectionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Connectivity help: waiting for a connection ends in a timeout error unless the wait is stopped first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionTimeoutTest {

    private fun settle() {
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUnansweredWaitEndsInATimeout() {
        val timeout = ConnectionTimeout(20, CoroutineScope(Dispatchers.Default))

        timeout.start()
        assertEquals(true, timeout.waiting.value)
        settle()

        assertEquals(false, timeout.waiting.value)
        assertEquals(ConnectionError.TIMEOUT, timeout.error.value)
    }

    @Test
    fun aStoppedWaitReportsNoTimeout() {
        val timeout = ConnectionTimeout(100, CoroutineScope(Dispatchers.Default))

        timeout.start()
        timeout.stop()
        settle()

        assertEquals(false, timeout.waiting.value)
        assertNull(timeout.error.value)
    }
}

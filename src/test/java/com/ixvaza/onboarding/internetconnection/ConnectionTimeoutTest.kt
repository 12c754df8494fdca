package com.ixvaza.onboarding.internetconnection

import android.app.Application
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Connectivity help: a wait that is stopped before its time reports no timeout later (the timeout itself: InternetConnectionViewModelTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionTimeoutTest {

    @Test
    fun aStoppedWaitReportsNoTimeout() {
        val timeout = ConnectionTimeout(100, CoroutineScope(Handler(Looper.getMainLooper()).asCoroutineDispatcher()))

        timeout.start()
        timeout.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))

        assertEquals(false, timeout.waiting.value)
        assertNull(timeout.error.value)
    }
}

package com.ixvaza.cps.others.timer.implementation

import com.ixvaza.cps.others.timer.TimerListener
import com.ixvaza.others.dates.Clock
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The timers the manager creates: a reset timer runs its whole delay again. */
class TimerManagerTest {

    @Volatile private var now = 0L
    private val clock = object : Clock {
        override fun getDateTime() = DateTime(now)
    }
    private val wentOff = AtomicInteger()
    private val listener = object : TimerListener {
        override fun onPaused() {}
        override fun onResumed() {}
        override fun onWentOff() {
            wentOff.incrementAndGet()
        }
        override fun onStopped() {}
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun cancelTimers() = scope.cancel()

    @Test
    fun aTimerResetAfterAPauseWaitsItsWholeDelayAgain() {
        val timer = TimerManager(scope, clock).create(1_000, 0, listener)
        timer.start()
        now = 990
        timer.pause()
        timer.reset()
        Thread.sleep(300)
        assertEquals(0, wentOff.get())
    }
}

/*
 * Creates coroutine-backed timers that share one scope and clock, and tracks each one so
 * removeAllTimers can stop them all together.
 */
package com.ixvaza.cps.others.timer.implementation

import com.ixvaza.cps.others.timer.Timer
import com.ixvaza.cps.others.timer.TimerFactory
import com.ixvaza.cps.others.timer.TimerListener
import com.ixvaza.cps.others.timer.TimerRemover
import com.ixvaza.cps.others.timer.implementation.coroutine.CoroutineTimer
import com.ixvaza.others.dates.Clock
import com.ixvaza.others.dates.SystemClock
import kotlinx.coroutines.CoroutineScope

class TimerManager(
    private var scope: CoroutineScope,
    private val clock: Clock = SystemClock()
) : TimerFactory, TimerRemover {
    /**
     * Timers stay listed until removeAllTimers, even after they stop on their own.
     */
    private val timers: MutableList<Timer> = mutableListOf()
    override fun removeAllTimers() {
        // Every timer is stopped before the list is cleared, so none is forgotten while still
        // running.
        timers.forEach { it.stop() }
        timers.clear()
    }

    override fun create(initialDelay: Long, period: Long, listener: TimerListener): Timer {
        val timer = CoroutineTimer(scope, initialDelay, period, listener, clock)
        timers.add(timer)
        return timer
    }
}

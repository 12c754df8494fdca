/*
 * Runs a one-shot or repeating timer as a coroutine in the given scope, calling the listener after
 * an initial delay and then once per period. Pause cancels the coroutine and stores the unelapsed
 * time, so a later start or resume waits only for what is left.
 */
package com.ixvaza.cps.others.timer.implementation.coroutine

import com.ixvaza.cps.others.timer.Timer
import com.ixvaza.cps.others.timer.TimerListener
import com.ixvaza.others.dates.Clock
import com.ixvaza.others.dates.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class CoroutineTimer(private val scope: CoroutineScope,
                              private val initialDelay: Long,
                              private val period: Long,
                              private val listener: TimerListener,
                              private val clock: Clock = SystemClock()) : Timer {

    private var job: Job? = null

    /**
     * Clock millis when the current wait began; pause subtracts it from now.
     */
    private var lastTime = 0L

    /**
     * True only during a periodic wait; it picks which counter pause reduces.
     */
    private var inDelay = false

    private var initialRemaining = initialDelay
    private var remaining = period

    override fun stop() {
        job?.cancel()
        job = null
        listener.onStopped()
    }

    override fun start() {
        job = scope.launch {
            lastTime = clock.getDateTime().millis

            // With an initialDelay of 5000 paused after 2000, initialRemaining is 3000, so the
            // next start waits 3000 before firing.
            if(initialRemaining > 0L) {
                delay(initialRemaining)
                listener.onWentOff()
                initialRemaining = 0
            } else
                initialRemaining = 0

            while (period > 0 && this.isActive) {
                inDelay = true
                lastTime = clock.getDateTime().millis
                delay(remaining)
                inDelay = false
                // Restores the full period after a wait that may have been shortened by a pause.
                remaining = period
                listener.onWentOff()
            }
            // A period of zero or less makes the timer fire once, then report stopped.
            if(period <= 0)
                stop()
        }
    }

    override fun resume() {
        // Restarts only when a job exists and is no longer active.
        job?.let { if(!(it.isActive)) start().apply { listener.onResumed() } }
    }

    override fun reset() {
        job?.cancel()
        initialRemaining = initialDelay
        remaining = period
        inDelay = false
        start()
    }

    override fun pause() {
        val now = clock.getDateTime().millis

        if(inDelay)
            // With a period of 1000 paused 400 into a wait, remaining becomes 600.
            remaining -= (now - lastTime)
        else
            initialRemaining -= (now - lastTime)

        job?.cancel()

        listener.onPaused()
    }
}

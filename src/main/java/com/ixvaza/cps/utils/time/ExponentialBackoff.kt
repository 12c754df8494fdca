package com.ixvaza.cps.utils.time

import java.util.concurrent.TimeoutException
import kotlinx.coroutines.delay

/** Delays that start at [initialDelayMs] and double on each call, up to [maxDelayMs]. */
class ExponentialBackoff(private val initialDelayMs: Long, private val maxDelayMs: Long) {
    private var currentDelayMs = initialDelayMs
    private var completed = false

    fun nextDelay(): Long {
        val delay = currentDelayMs
        currentDelayMs = minOf(currentDelayMs * 2, maxDelayMs)
        return delay
    }

    fun reset() {
        currentDelayMs = initialDelayMs
    }

    /**
     * Runs [attempt], then again after each delay, until [complete] is called; once the longest delay has passed
     * without it, gives up with a [TimeoutException].
     */
    suspend fun start(attempt: () -> Unit) {
        completed = false
        reset()
        while (true) {
            attempt()
            val wait = nextDelay()
            delay(wait)
            if (completed) return
            if (wait >= maxDelayMs) throw TimeoutException()
        }
    }

    /** The attempts succeeded: [start] returns. */
    fun complete() {
        completed = true
    }
}

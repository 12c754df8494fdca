package com.ixvaza.cps.utils.time

/** Delays that start at [initialDelayMs] and double on each call, up to [maxDelayMs]. */
class ExponentialBackoff(private val initialDelayMs: Long, private val maxDelayMs: Long) {
    private var currentDelayMs = initialDelayMs

    fun nextDelay(): Long {
        val delay = currentDelayMs
        currentDelayMs = minOf(currentDelayMs * 2, maxDelayMs)
        return delay
    }

    fun reset() {
        currentDelayMs = initialDelayMs
    }
}

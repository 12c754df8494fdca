package com.ixvaza.cps.utils.time

/** The device's wall-clock time. */
class SystemTimeProvider : TimeProvider {
    override fun currentTimeInMs(): Long = System.currentTimeMillis()
}

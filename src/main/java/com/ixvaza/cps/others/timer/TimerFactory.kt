/*
 * Builds a Timer from a duration, an interval and a listener to notify.
 */
package com.ixvaza.cps.others.timer

interface TimerFactory {
    fun create(durationMillis: Long, intervalMillis: Long, timerListener: TimerListener): Timer
}

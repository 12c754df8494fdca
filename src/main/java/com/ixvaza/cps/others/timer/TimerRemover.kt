/*
 * A single operation that discards every timer the implementer tracks.
 */
package com.ixvaza.cps.others.timer

interface TimerRemover {
    fun removeAllTimers()
}

/*
 * Callbacks for a timer pausing, resuming, going off and stopping.
 */
package com.ixvaza.cps.others.timer

interface TimerListener {
    fun onPaused()
    fun onResumed()
    fun onWentOff()
    fun onStopped()
}

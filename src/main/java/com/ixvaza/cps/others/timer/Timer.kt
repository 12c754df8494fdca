/*
 * Contract for a timer that can start, stop, pause, resume and reset.
 */
package com.ixvaza.cps.others.timer

interface Timer {
    fun start()

    fun stop()

    fun pause()

    fun resume()

    fun reset()
}

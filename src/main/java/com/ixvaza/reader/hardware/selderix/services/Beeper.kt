/*
 * Starts a beep for an Int duration and stops it on request.
 */
package com.ixvaza.reader.hardware.selderix.services

interface Beeper {
    fun startBeep(duration : Int)

    fun stopBeep()
}

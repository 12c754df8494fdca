/*
 * Writes the stored message into the given log element first, then attaches a child block built
 * from the stored location under that element.
 */
package com.ixvaza.platformservices.gms.location

import android.location.Location
import com.ixvaza.logger.context.LogElement

internal class LocationLogCallback(
    private val message: String,
    private val location: Location
) : (LogElement) -> Unit {

    override fun invoke(logElement: LogElement) {
        logLocation(logElement)
    }

    private fun logLocation(logElement: LogElement){
        logElement.log(message)
        logElement.withChild(LocationChildBlock(location))
    }
}

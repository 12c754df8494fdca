/*
 * Log callback that nests the PIN data one level down by adding a LoggedPinEntry child to the
 * given element.
 */
package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoPinData

internal class LoggedPinDetails(private val pinData: GardazoPinData) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(LoggedPinEntry(pinData))
    }
}

/*
 * Attaches a DeviceInfoLogLine carrying the given label as a lower child of each LogElement it is
 * invoked on.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal class DeviceInfoLogAction(
    private val label: String,
) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(DeviceInfoLogLine(label))
    }
}

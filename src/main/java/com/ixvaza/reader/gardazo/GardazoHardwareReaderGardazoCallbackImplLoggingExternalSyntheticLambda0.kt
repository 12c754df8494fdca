/*
 * Holds one firmware update result and, when invoked with a log element, attaches a lower child
 * built from that result, so the child exists only once invoke runs.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult

// Adds a child log entry describing the firmware update result.
internal class GardazoHardwareReaderGardazoCallbackImplLoggingExternalSyntheticLambda0(
    private val result: GardazoFirmwareUpdateResult
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild(GardazoHardwareReaderGardazoCallbackImplLoggingExternalSyntheticLambda0Details(result))
    }
}

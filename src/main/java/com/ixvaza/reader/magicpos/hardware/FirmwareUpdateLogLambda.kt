/*
 * Logs a firmware update result by opening a nested child element and handing the result to
 * FirmwareUpdateResultLogLambda.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult

internal class FirmwareUpdateLogLambda(
    private val result: GardazoFirmwareUpdateResult
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild(FirmwareUpdateResultLogLambda(result))
    }
}

package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult

/**
 * The lower child of GardazoHardwareReaderGardazoCallbackImplLoggingExternalSyntheticLambda0: the
 * log entry for the firmware update result (GardazoHardwareReaderGardazoCallbackImplFirmwareResultLogLambda), which
 * withLowerChild cannot take directly (it is a Function1<Any?, Any?>).
 */
internal class GardazoHardwareReaderGardazoCallbackImplLoggingExternalSyntheticLambda0Details(
    private val result: GardazoFirmwareUpdateResult,
) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        GardazoHardwareReaderGardazoCallbackImplFirmwareResultLogLambda(result)(element)
    }
}

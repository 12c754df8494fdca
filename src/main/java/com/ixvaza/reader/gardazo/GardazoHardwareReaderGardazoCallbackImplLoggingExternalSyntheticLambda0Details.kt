package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that GardazoHardwareReaderGardazoCallbackImplLoggingExternalSyntheticLambda0 hands over into its log element. */
internal class GardazoHardwareReaderGardazoCallbackImplLoggingExternalSyntheticLambda0Details(private val result: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("result", result)
    }
}

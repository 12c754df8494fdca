package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of GardazoHardwareReaderGardazoChipHandlerLogChild. */
internal object GardazoHardwareReaderGardazoChipHandlerLogLowerChild : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("chip handler")
    }
}

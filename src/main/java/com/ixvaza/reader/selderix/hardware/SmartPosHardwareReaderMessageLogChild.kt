package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** The log line of SmartPosHardwareReaderMessageLog. */
internal object SmartPosHardwareReaderMessageLogChild : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("smart-POS reader")
    }
}

package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** The log line of SmartPosCardCheckerListener. */
internal object TimeoutEvent : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("card check timed out")
    }
}

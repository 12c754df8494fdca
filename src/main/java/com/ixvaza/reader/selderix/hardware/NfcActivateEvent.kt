package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** The log line of SmartPosCardCheckerListener. */
internal object NfcActivateEvent : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("contactless card activated")
    }
}

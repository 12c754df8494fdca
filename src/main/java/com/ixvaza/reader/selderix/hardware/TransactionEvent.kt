package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that SmartPosCardCheckerListener hands over into its log element. */
internal class TransactionEvent(private val hwEvent: Any?, private val inputInfo: Any?, private val twoTrackData: Any?, private val logicalTag: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("hwEvent", hwEvent)
        element.logSensitive("inputInfo", inputInfo)
        element.logSensitive("twoTrackData", twoTrackData)
        element.log("logicalTag", logicalTag)
    }
}

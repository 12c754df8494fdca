package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that SmartPosCardCheckerListener hands over into its log element. */
internal class ErrorEvent(private val errCode: Any?, private val description: Any?, private val readerError: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("errCode", errCode)
        element.log("description", description)
        element.log("readerError", readerError)
    }
}

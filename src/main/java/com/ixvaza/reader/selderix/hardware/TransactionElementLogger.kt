package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that TransactionLogger hands over into its log element. */
internal class TransactionElementLogger(private val request: Any?, private val mode: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("request", request)
        element.log("mode", mode)
    }
}

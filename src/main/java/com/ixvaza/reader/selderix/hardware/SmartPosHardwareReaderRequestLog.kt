/*
 * Adds no text of its own; it attaches a SmartPosHardwareReaderRequestLogMessage child built from
 * the same, possibly null, request.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.reader.ReaderTransactionRequest

internal class SmartPosHardwareReaderRequestLog(private val request: ReaderTransactionRequest?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(SmartPosHardwareReaderRequestLogMessage(request))
    }
}

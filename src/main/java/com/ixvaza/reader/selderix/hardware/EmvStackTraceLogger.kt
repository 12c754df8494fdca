/*
 * Hands EmvStackTraceChild, which writes three log lines, to withChild on the given LogElement.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

internal object EmvStackTraceLogger : Function1<LogElement, Unit> {

    override fun invoke(log: LogElement) {
        log.withChild(EmvStackTraceChild)
    }
}

/*
 * Adds a child entry to the given LogElement: invoke passes a LowerChildLogLine, built from the
 * same label, to withLowerChild.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal class LowerChildLog(private val label: String) :
        Function1<LogElement, Unit> {

    override fun invoke(
            p1: LogElement
    ) {
        logTo(p1)
    }

    private fun logTo(sendReport: LogElement) {
        sendReport.withLowerChild(
                LowerChildLogLine(label)
        )
    }
}

/*
 * Logging callback that nests the EMV result's line under the given element by attaching an
 * EmvLogLine as its lower child.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult

internal class EmvLogWriter(private val emv: ReadCardResult.Emv) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withLowerChild(EmvLogLine(emv))
    }
}

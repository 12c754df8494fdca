/*
 * Logs a RequireReadModeStepResult by attaching a LowerChildLogger built from it, then adding
 * ReadModeResultChildLogger as a child on what withLowerChild returns.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStepResult

internal class ReadModeResultLogger(private val stepResult: RequireReadModeStepResult) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        element.withLowerChild(LowerChildLogger(stepResult))
            .withChild(ReadModeResultChildLogger)
    }
}

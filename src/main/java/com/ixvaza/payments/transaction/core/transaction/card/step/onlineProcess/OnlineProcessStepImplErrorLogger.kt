/*
 * Adds a lower child to the given log element and fills it with the processor error through
 * OnlineProcessStepImplErrorLogEntry.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.TransactionProcessorError

internal class OnlineProcessStepImplErrorLogger(
    private val error: TransactionProcessorError
) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(OnlineProcessStepImplErrorLogEntry(error))
    }
}

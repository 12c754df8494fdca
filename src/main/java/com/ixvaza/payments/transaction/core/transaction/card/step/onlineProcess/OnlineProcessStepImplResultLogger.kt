/*
 * Adds a lower child to the given log element and lets OnlineProcessStepImplResultLogEntry write
 * the processor result into it as sensitive data.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.processor.operation.TransactionProcessorResult

internal class OnlineProcessStepImplResultLogger(
    private val processorResult: TransactionProcessorResult<*>
) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(OnlineProcessStepImplResultLogEntry(processorResult))
    }
}

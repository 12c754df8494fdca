/*
 * When invoked, it attaches a lower child entry to the given LogElement, and that entry logs the
 * held GetReaderStep once it is invoked.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.getReader.GetReaderStep

internal class CardTransactionImplGetReaderStepLogger(private val step: GetReaderStep) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        with(logElement) {
            withLowerChild(CardTransactionImplGetReaderStepLogEntry(this@CardTransactionImplGetReaderStepLogger.step))
        }
    }
}

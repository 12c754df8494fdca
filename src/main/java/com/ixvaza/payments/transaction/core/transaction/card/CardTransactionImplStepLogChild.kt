/*
 * Adds a lower child to a LogElement whose logging is done by a new CardTransactionImplStepLog for
 * the same TransactionStep.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep

internal class CardTransactionImplStepLogChild(
    private val step: TransactionStep
) :
    Function1<LogElement, Unit> {
    override fun invoke(it: LogElement) {
        it.withLowerChild(CardTransactionImplStepLog(step))
    }

}

/*
 * Maps a StartWaitingCardStep to its transactionState, typed only as Any?, so callers must cast it
 * themselves.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStep

@Suppress("FunctionName", "ClassName")
internal object TransactionStateOfStep : Function1<StartWaitingCardStep, Any?> {
    override fun invoke(p1: StartWaitingCardStep): Any? {
        return p1.transactionState
    }
}

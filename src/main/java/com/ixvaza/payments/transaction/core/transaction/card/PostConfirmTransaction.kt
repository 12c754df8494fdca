package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import o.FlowableInternalHelperReplayCallable

@Suppress("FunctionName")
internal class PostConfirmTransaction(
    private val holder: FlowableInternalHelperReplayCallable<CardTransactionState>,
) : Function1<CardTransactionState.ConfirmTransaction, Unit> {
    override fun invoke(p1: CardTransactionState.ConfirmTransaction) {
        holder.setValue(p1)
    }
}

package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep

internal object TransactionStateSelector : Function1<ConfirmationStep, TransactionState> {
    override fun invoke(p1: ConfirmationStep): TransactionState = p1.transactionState
}

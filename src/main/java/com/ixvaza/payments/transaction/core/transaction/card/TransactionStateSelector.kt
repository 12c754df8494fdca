/*
 * Returns a ConfirmationStep's transactionState LiveData as a stateless function object, so
 * callers can observe its ConfirmTransaction state through a shared selector.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.LiveData
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep

internal object TransactionStateSelector : Function1<ConfirmationStep, LiveData<CardTransactionState.ConfirmTransaction>> {
    override fun invoke(p1: ConfirmationStep): LiveData<CardTransactionState.ConfirmTransaction> = p1.transactionState
}

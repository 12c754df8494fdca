/*
 * Posts each ConfirmTransaction state it receives into the shared MediatorLiveData with setValue,
 * which replaces the held value and, per LiveData, must run on the main thread.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MediatorLiveData
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState

@Suppress("FunctionName")
internal class PostConfirmTransaction(
    private val holder: MediatorLiveData<CardTransactionState>,
) : Function1<CardTransactionState.ConfirmTransaction, Unit> {
    override fun invoke(p1: CardTransactionState.ConfirmTransaction) {
        holder.setValue(p1)
    }
}

/*
 * Callback that pushes an EnablementTokenRequired state into the card transaction state LiveData,
 * replacing the current state.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState

internal class EndXSetter(private val target: MutableLiveData<CardTransactionState>) : Function1<CardTransactionState.EnablementTokenRequired, Unit> {
    override fun invoke(required: CardTransactionState.EnablementTokenRequired) {
        // setValue is synchronous and main-thread only under LiveData rules.
        target.setValue(required)
    }

}

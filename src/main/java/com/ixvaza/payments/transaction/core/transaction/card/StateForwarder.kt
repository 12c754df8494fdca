/*
 * Forwards each CardTransactionState it receives into the LiveData with setValue, so it must run
 * on the main thread.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import androidx.lifecycle.MutableLiveData

internal class StateForwarder(private val liveData: MutableLiveData<CardTransactionState>) : (CardTransactionState) -> Unit {
    override fun invoke(value: CardTransactionState) {
        liveData.setValue(value)
    }
}

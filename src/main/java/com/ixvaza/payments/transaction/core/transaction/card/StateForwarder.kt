package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import androidx.lifecycle.MutableLiveData as SettableLiveData

internal class StateForwarder(private val liveData: SettableLiveData<CardTransactionState>) : (CardTransactionState) -> Unit {
    override fun invoke(value: CardTransactionState) {
        liveData.setValue(value)
    }
}

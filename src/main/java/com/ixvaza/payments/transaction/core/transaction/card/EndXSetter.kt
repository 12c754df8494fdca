package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import support.ValueHolder

internal class EndXSetter(private val target: ValueHolder<CardTransactionState>) : Function1<CardTransactionState.EnablementTokenRequired, Unit> {
    override fun invoke(required: CardTransactionState.EnablementTokenRequired) {
        target.setValue(required)
    }

}

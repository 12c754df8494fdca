package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStep

internal object TransactionStateGetter : Function1<RequireEnablementTokenReaderStep, CardTransactionState> {
    override fun invoke(step: RequireEnablementTokenReaderStep): CardTransactionState = step.getTransactionState()
}

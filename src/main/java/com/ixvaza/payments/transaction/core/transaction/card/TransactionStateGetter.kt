/*
 * Maps an enablement-token reader step to the LiveData it exposes as transactionState, so callers
 * can observe the EnablementTokenRequired states tied to that step through a function-typed
 * parameter.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.LiveData
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStep

internal object TransactionStateGetter : Function1<RequireEnablementTokenReaderStep, LiveData<CardTransactionState.EnablementTokenRequired>> {
    override fun invoke(step: RequireEnablementTokenReaderStep): LiveData<CardTransactionState.EnablementTokenRequired> = step.transactionState
}

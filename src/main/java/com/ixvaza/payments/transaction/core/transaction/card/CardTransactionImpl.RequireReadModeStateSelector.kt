/*
 * Stateless singleton function that maps a RequireReadModeStep to its transactionState LiveData,
 * so callers can move from the step to the ReadConfigRequired states it publishes; every use
 * shares one instance.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.LiveData

internal object RequireReadModeStateSelector : Lambda<LiveData<CardTransactionState.ReadConfigRequired>>(1), Function1<RequireReadModeStep, LiveData<CardTransactionState.ReadConfigRequired>> {
  public override fun invoke(secondState: RequireReadModeStep): LiveData<CardTransactionState.ReadConfigRequired> = secondState.transactionState
}

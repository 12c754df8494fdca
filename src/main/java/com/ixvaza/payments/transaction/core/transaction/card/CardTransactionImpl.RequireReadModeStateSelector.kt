package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep
import kotlin.jvm.internal.Lambda

internal object RequireReadModeStateSelector : Lambda<CardTransactionState>(1), Function1<RequireReadModeStep, CardTransactionState> {
  public override fun invoke(secondState: RequireReadModeStep): CardTransactionState = secondState.transactionState
}

package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStep
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import o.FlowableInternalHelperReplayCallable

internal class CardTransactionImplPostWaitingCardStep(
    private val liveData: FlowableInternalHelperReplayCallable<TransactionStep>
) : Function1<StartWaitingCardStep, Unit> {
    override fun invoke(it: StartWaitingCardStep) {
        liveData.value = it
    }
}

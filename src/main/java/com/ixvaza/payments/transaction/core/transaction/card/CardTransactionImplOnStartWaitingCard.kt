package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStep
import o.FlowableInternalHelperReplayCallable

internal class CardTransactionImplOnStartWaitingCard(
    private val liveData: FlowableInternalHelperReplayCallable<Any?>,
    private val impl: CardTransactionImpl<*, *>
) : Function1<StartWaitingCardStep, Unit> {
    override fun invoke(it: StartWaitingCardStep) {
        liveData.value = impl.getWaitingCardOperationResult(
            it,
            CardTransactionImplStartWaitingCardAction(it)
        )
    }
}

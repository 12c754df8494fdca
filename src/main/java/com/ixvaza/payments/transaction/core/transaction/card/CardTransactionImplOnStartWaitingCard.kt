/*
 * Handles a StartWaitingCardStep by asking CardTransactionImpl for the waiting-card operation
 * result and publishing that result to the shared MediatorLiveData.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MediatorLiveData
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStep

internal class CardTransactionImplOnStartWaitingCard(
    private val liveData: MediatorLiveData<Any?>,
    private val impl: CardTransactionImpl<*, *>
) : Function1<StartWaitingCardStep, Unit> {
    override fun invoke(it: StartWaitingCardStep) {
        // The step is wrapped as a deferred action, so the call to startWaitingCard is left to
        // getWaitingCardOperationResult.
        liveData.value = impl.getWaitingCardOperationResult(
            it,
            CardTransactionImplStartWaitingCardAction(it)
        )
    }
}

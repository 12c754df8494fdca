/*
 * Forwards each StartWaitingCardStep unchanged into a MediatorLiveData of TransactionStep, so
 * observers of the step stream receive it.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MediatorLiveData
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStep
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep

internal class CardTransactionImplPostWaitingCardStep(
    private val liveData: MediatorLiveData<TransactionStep>
) : Function1<StartWaitingCardStep, Unit> {
    override fun invoke(it: StartWaitingCardStep) {
        // Uses setValue, so this must run on the main thread.
        liveData.value = it
    }
}

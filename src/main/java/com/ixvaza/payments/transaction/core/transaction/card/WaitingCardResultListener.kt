/*
 * Publishes the waiting-card result that impl builds for each NfcTryAgainStep, using setValue on
 * the main thread.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.NfcTryAgainStep
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import androidx.lifecycle.MutableLiveData

internal class WaitingCardResultListener(private val liveData: MutableLiveData<CardTransactionState>, private  val  impl: CardTransactionImpl<*, *>) : (NfcTryAgainStep) -> Unit {

    override fun invoke(step: NfcTryAgainStep) {
        liveData.setValue(
            impl.getWaitingCardOperationResult(step) {
                step.tryAgain()
            }
        )
    }
}

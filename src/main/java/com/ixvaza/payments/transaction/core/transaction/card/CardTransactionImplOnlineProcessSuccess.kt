/*
 * Turns a successful online-processing step into a transaction result and publishes it to a
 * MediatorLiveData. The result, card and confirmation come from the step, and the approval
 * converter and transaction data come from the CardTransactionImpl it was built with.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessCompletedSuccessfully
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import androidx.lifecycle.MediatorLiveData

internal class CardTransactionImplOnlineProcessSuccess<T, C : CardTransactionConfirmation>(
    private val liveData: MediatorLiveData<Any?>,
    private val impl: CardTransactionImpl<T, C>
) : Function1<OnlineProcessCompletedSuccessfully<T, C>, Unit> {
    override fun invoke(it: OnlineProcessCompletedSuccessfully<T, C>) {
        // Setting value directly follows LiveData's rule that setValue runs on the main thread.
        liveData.value = impl.approvalConverter.convertToTransactionResult(
            it.transactionResult,
            it.transactionCard,
            it.confirmation,
            impl.transactionData
        )
    }
}

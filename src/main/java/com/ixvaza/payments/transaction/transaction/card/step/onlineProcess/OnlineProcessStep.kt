/*
 * Declares a transaction step that runs online processing and exposes its confirmation.
 */
package com.ixvaza.payments.transaction.transaction.card.step.onlineProcess

import androidx.lifecycle.LiveData
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep

interface OnlineProcessStep<T, C : CardTransactionConfirmation> : TransactionStep {
    /**
     * Results arrive through LiveData, so callers observe rather than block.
     */
    fun process(): LiveData<OnlineProcessOperation<T, C>>
    val confirmation: C
}

/*
 * Card transaction step whose confirm returns LiveData carrying either a ConfirmationError or a
 * Confirmation, while transactionState exposes the ConfirmTransaction state for observers.
 */
package com.ixvaza.payments.transaction.transaction.card.step.confirmation

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep

interface ConfirmationStep:TransactionStep {
    fun confirm(): LiveData<Operation<ConfirmationError,Confirmation>>
    val transactionState: LiveData<CardTransactionState.ConfirmTransaction>
}

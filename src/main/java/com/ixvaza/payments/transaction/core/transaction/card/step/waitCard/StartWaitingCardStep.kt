/*
 * Defines a transaction step that starts waiting for a card, reports the outcome as observable
 * operations, and exposes the card transaction state to observers.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.waitCard

import androidx.lifecycle.LiveData

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep

interface StartWaitingCardStep : TransactionStep {

    fun startWaitingCard(): LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>

    val transactionState: LiveData<CardTransactionState>


}

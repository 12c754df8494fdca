/*
 * Defines the transaction step that settles the read mode, yielding a RequireReadModeStepError or
 * RequireReadModeStepResult inside an Operation while exposing a read-config-required state.
 */
package com.ixvaza.payments.transaction.transaction.card.step.requireReadMode

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep

interface RequireReadModeStep : TransactionStep{
    fun require(): LiveData<Operation<RequireReadModeStepError, RequireReadModeStepResult>>
    val transactionState: LiveData<CardTransactionState.ReadConfigRequired>
}

/*
 * Defines the transaction step that obtains a configurable reader for enablement tokens and
 * publishes an enablement-token-required transaction state.
 */
package com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.operation.ReaderError

interface RequireEnablementTokenReaderStep : TransactionStep{
    /**
     * The Operation pairs ReaderError with ConfigurableReader, so observers must handle both the
     * error outcome and the reader outcome.
     */
    fun require(): LiveData<Operation<ReaderError, ConfigurableReader>>
    val transactionState: LiveData<CardTransactionState.EnablementTokenRequired>
}

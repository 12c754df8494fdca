/*
 * Defines a card payment in progress that exposes its data, an observable state and the reader
 * status, and that can be asked to abort, which may be refused with an exception.
 */
package com.ixvaza.payments.transaction.transaction.card

import androidx.lifecycle.LiveData
import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.exception.CannotAbortException
import com.ixvaza.reader.reader.ReaderStatus

interface CardTransaction {
    val transactionData: TransactionData
    val transactionState: LiveData<CardTransactionState>
    /**
     * The value type is nullable, so observers must handle a null reader status as well as real
     * ones.
     */
    val readerStatus: LiveData<ReaderStatus?>

    /**
     * Aborts the transaction.
     *
     * @throws CannotAbortException if the transaction can't be aborted
     */
    @Throws(CannotAbortException::class)
    fun abort()
}

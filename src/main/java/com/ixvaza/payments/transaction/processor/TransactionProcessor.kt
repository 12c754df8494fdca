/*
 * Declares the contract for processing a card transaction and then acknowledging or reversing it,
 * with each step reported as LiveData of an Operation.
 */
package com.ixvaza.payments.transaction.processor

import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.ReversalReason
import com.ixvaza.payments.transaction.model.TransactionAckError
import com.ixvaza.payments.transaction.model.TransactionProcessorError
import com.ixvaza.payments.transaction.processor.operation.TransactionProcessorResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import kotlin.Unit

interface TransactionProcessor<T> {

    /**
     * Runs the transaction for a card read on the given device. Success carries a
     * TransactionProcessorResult of type T, and failure carries a TransactionProcessorError.
     */
    fun process(
        card: TransactionCard,
        device: Device,
        readerInfo: ReaderInfo,
    ): LiveData<Operation<TransactionProcessorError, TransactionProcessorResult<T>>>

    fun acknowledgeOperation(): LiveData<Operation<TransactionAckError, Unit>>

    /**
     * Reverses with the given reason, and encryptedData is nullable, so it can be left out.
     */
    fun reverseOperation(
        reversalReason: ReversalReason,
        encryptedData: EncryptedData?,
    ): LiveData<Operation<TransactionAckError, Unit>>
}

package com.ixvaza.payments.transaction.transaction.card.step.connectReader

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.reader.model.operation.ReaderError

/** Step that connects the reader of the transaction. */
interface ConnectReaderStep : TransactionStep {
    fun connect(): LiveData<Operation<ReaderError, ConnectConfigurableReader>>
}

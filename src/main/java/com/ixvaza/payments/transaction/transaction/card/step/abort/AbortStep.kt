/*
 * Transaction step that can be aborted: abort returns LiveData carrying an Operation whose failure
 * is a ReaderError and whose success is Unit.
 */
package com.ixvaza.payments.transaction.transaction.card.step.abort

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.reader.model.operation.ReaderError
import kotlin.Unit

interface AbortStep:TransactionStep {
    fun abort(): LiveData<Operation<ReaderError,Unit>>
}

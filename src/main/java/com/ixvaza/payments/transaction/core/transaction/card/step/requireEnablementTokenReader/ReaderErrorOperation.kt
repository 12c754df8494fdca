/*
 * Turns a fixed ReaderError into a failed result: calling it ignores the Unit input and returns
 * Operation.Error holding that error.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.requireEnablementTokenReader

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.operation.ReaderError

private class ReaderErrorOperation(private val readerError: ReaderError): Function1<Unit, Any> {
    override fun invoke(p0: Unit) = kotlin.run {
        Operation.Error<ReaderError, Any>(readerError)
    }
}

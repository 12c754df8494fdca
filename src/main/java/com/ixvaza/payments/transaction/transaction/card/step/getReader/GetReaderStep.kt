/*
 * Declares a transaction step that exposes its reader lookup as LiveData of an Operation typed by
 * ReaderServiceError and ConfigurableReader.
 */
package com.ixvaza.payments.transaction.transaction.card.step.getReader

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.reader.service.ReaderServiceError

interface GetReaderStep : TransactionStep {
    val reader: LiveData<Operation<ReaderServiceError, ConfigurableReader>>
}

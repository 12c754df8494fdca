package com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader

/** Step that readies the connected reader (with its configuration) to process the card. */
interface PrepareForProcessingStep : TransactionStep {
    fun prepareForProcessing(): LiveData<Operation<PrepareForProcessingError, ConfigurableReader>>
}

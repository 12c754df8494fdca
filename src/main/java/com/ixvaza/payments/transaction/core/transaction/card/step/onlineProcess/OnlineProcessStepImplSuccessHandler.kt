/*
 * Publishes a successful online-process result to the step's live data once a Unit completion
 * arrives. OnlineProcessCompletedSuccessfully is built from the processor result data, the
 * approved card, the step's confirmation and the step's reader. The reader result must be
 * ReaderResult.CardDecision.Approved, or the cast throws ClassCastException and nothing is
 * published.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.processor.operation.TransactionProcessorResult
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessCompletedSuccessfully
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessError
import com.ixvaza.reader.model.ReaderResult

internal class OnlineProcessStepImplSuccessHandler(
    private val liveData: MutableLiveData<Operation<*, *>>,
    private val processorResult: TransactionProcessorResult<*>,
    private val readerResult: ReaderResult,
    private val step: OnlineProcessStepImpl<*, *>
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        liveData.value = Operation.Success<OnlineProcessError, Any>(
            OnlineProcessCompletedSuccessfully(
                processorResult.data,
                (readerResult as ReaderResult.CardDecision.Approved).card,
                step.confirmation, step.configurableReader.reader
            )
        )
    }
}

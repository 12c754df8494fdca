/*
 * Callback that publishes a reader-acquisition step to the shared transaction step LiveData
 * through setValue, so it must be invoked on the main thread.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.getReader.GetReaderStep

internal class GetReaderStepSetter(private val target: MutableLiveData<TransactionStep>) :
    Function1<GetReaderStep, Unit> {
    override fun invoke(step: GetReaderStep) {
        target.setValue(step)
    }
}

/*
 * Callback that publishes a prepare-for-processing step to the shared transaction step LiveData;
 * since it uses synchronous setValue, it must run on the main thread.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingStep

internal class PrepareStepSetter(private val target: MutableLiveData<TransactionStep>) :
    Function1<PrepareForProcessingStep, Unit> {
    override fun invoke(step: PrepareForProcessingStep) {
        target.setValue(step)
    }
}

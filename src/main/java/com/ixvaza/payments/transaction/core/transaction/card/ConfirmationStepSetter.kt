/*
 * Callback that writes a confirmation step into a LiveData of transaction steps, so observers of
 * that shared step stream receive it.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep

internal class ConfirmationStepSetter(private val target: MutableLiveData<TransactionStep>) :
    Function1<ConfirmationStep, Unit> {
    override fun invoke(step: ConfirmationStep) {
        // LiveData.setValue delivers synchronously and must be called on the main thread; a caller
        // on another thread would need postValue.
        target.setValue(step)
    }
}

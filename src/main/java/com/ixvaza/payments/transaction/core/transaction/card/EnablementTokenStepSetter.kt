/*
 * Callback that publishes a step requiring an enablement-token reader into the shared transaction
 * step LiveData, replacing whatever step it held before.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStep

internal class EnablementTokenStepSetter(private val target: MutableLiveData<TransactionStep>) : Function1<RequireEnablementTokenReaderStep, Unit> {
    override fun invoke(step: RequireEnablementTokenReaderStep) {
        // Uses setValue, so this invocation has to happen on the main thread, and observers are
        // notified before it returns.
        target.setValue(step)
    }
}

/*
 * Pushes each received disconnect-reader step into a MediatorLiveData so its observers get the
 * latest step.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MediatorLiveData
import com.ixvaza.payments.transaction.transaction.card.step.disconnectReader.DisconnectReaderStep

internal class DisconnectReaderStepSubscriber(
    private val subject: MediatorLiveData<DisconnectReaderStep<*>>,
) : (DisconnectReaderStep<*>) -> Unit {
    override fun invoke(nextStep: DisconnectReaderStep<*>) {
        // LiveData.setValue must be called on the main thread.
        subject.setValue(nextStep)
    }
}

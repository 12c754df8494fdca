/*
 * Pushes each received online-process step into a MediatorLiveData so its observers get the latest
 * step.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MediatorLiveData
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessStep

internal class OnlineProcessStepSubscriber(
    private val subject: MediatorLiveData<OnlineProcessStep<*, *>>,
) : (OnlineProcessStep<*, *>) -> Unit {
    override fun invoke(nextStep: OnlineProcessStep<*, *>) {
        // LiveData.setValue must be called on the main thread.
        subject.setValue(nextStep)
    }
}

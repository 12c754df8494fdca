package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessStep
import o.FlowableInternalHelperReplayCallable

internal class OnlineProcessStepSubscriber(
    private val subject: FlowableInternalHelperReplayCallable<OnlineProcessStep<*, *>>,
) : (OnlineProcessStep<*, *>) -> Unit {
    override fun invoke(nextStep: OnlineProcessStep<*, *>) {
        subject.setValue(nextStep)
    }
}

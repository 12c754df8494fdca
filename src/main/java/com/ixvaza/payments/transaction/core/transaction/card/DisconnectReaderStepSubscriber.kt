package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.disconnectReader.DisconnectReaderStep
import o.FlowableInternalHelperReplayCallable

internal class DisconnectReaderStepSubscriber(
    private val subject: FlowableInternalHelperReplayCallable<DisconnectReaderStep<*>>,
) : (DisconnectReaderStep<*>) -> Unit {
    override fun invoke(nextStep: DisconnectReaderStep<*>) {
        subject.setValue(nextStep)
    }
}

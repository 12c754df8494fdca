package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.requireDevice.RequireDeviceStep
import o.FlowableInternalHelperReplayCallable

@Suppress("FunctionName")
internal class PostRequireDeviceStep(
    private val holder: FlowableInternalHelperReplayCallable<TransactionStep>,
) : Function1<RequireDeviceStep, Unit> {
    override fun invoke(p1: RequireDeviceStep) {
        holder.setValue(p1)
    }
}

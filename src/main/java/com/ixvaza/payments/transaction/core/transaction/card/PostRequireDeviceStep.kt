/*
 * Forwards each RequireDeviceStep into the MediatorLiveData of TransactionStep with setValue,
 * which replaces the current step and must be called on the main thread under LiveData rules.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MediatorLiveData
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.requireDevice.RequireDeviceStep

@Suppress("FunctionName")
internal class PostRequireDeviceStep(
    private val holder: MediatorLiveData<TransactionStep>,
) : Function1<RequireDeviceStep, Unit> {
    override fun invoke(p1: RequireDeviceStep) {
        holder.setValue(p1)
    }
}

/*
 * Maps a RequireDeviceStep to its transactionState, and one shared stateless INSTANCE serves every
 * caller that passes it as a function value.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.requireDevice.RequireDeviceStep

internal class CardTransactionImplWhenAvailable : Function1<RequireDeviceStep, Any?> {
    override fun invoke(requireDeviceStep: RequireDeviceStep): Any? {
        return requireDeviceStep.transactionState
    }

    companion object {
        @JvmField
        val INSTANCE = CardTransactionImplWhenAvailable()
    }
}

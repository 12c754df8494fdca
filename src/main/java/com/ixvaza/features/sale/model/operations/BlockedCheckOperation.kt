/*
 * Stops the chain when the currency config's request ticket is the blocked feature state, and
 * reports it through the callback instead of completing.
 */
package com.ixvaza.features.sale.model.operations

import o.ChainedOperation
import o.CurrencyConfig
import o.FeatureState
import o.TaskChain

class BlockedCheckOperation(
    private val currencyConfig: CurrencyConfig,
    private val callback: BlockedCallback
) : ChainedOperation() {
    override fun execute(taskCallback: TaskChain.Completion) {
        // Uses identity comparison against the enum constant. When blocked, onComplete is never
        // called, so later steps in the chain do not run.
        if (currencyConfig.request.ticket === FeatureState.BLOCKED) {
            callback.onIsBlocked()
        } else {
            taskCallback.onComplete()
        }
    }

    interface BlockedCallback {
        /**
         * Called when the blocked state is found.
         */
        fun onIsBlocked()
    }
}

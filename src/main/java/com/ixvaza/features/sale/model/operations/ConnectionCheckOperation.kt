/*
 * Asks ConnectionFinder whether a connection exists and completes the step only in that case.
 * Otherwise it notifies its callback, and the chain stops at this step.
 */
package com.ixvaza.features.sale.model.operations

import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import o.ChainedOperation
import o.TaskChain

/**
 * Verify the connection.
 */
class ConnectionCheckOperation(
    private val connectionFinder: ConnectionFinder,
    private val callback: ConnectionCheckCallback
) : ChainedOperation() {
    override fun execute(taskCallback: TaskChain.Completion) {
        val hasConnection: Boolean = connectionFinder.hasConnection()
        if (hasConnection) {
            taskCallback.onComplete()
        } else {
            // taskCallback is left uncalled here, so the chain goes no further from this step.
            callback.onNoConnectionFound()
        }
    }

    interface ConnectionCheckCallback {
        /**
         * When there is no connection found.
         */
        fun onNoConnectionFound()
    }
}

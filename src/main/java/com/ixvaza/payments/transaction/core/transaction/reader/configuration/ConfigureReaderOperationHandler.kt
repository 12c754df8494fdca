/*
 * Operation callback that asks the configurator to move the step's reader to the Connected.Idle
 * status.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep

internal class ConfigureReaderOperationHandler(
    private val impl: ReaderConfiguratorIntentImpl,
    private val step: ConfigureReaderStep
) : (Operation<*, *>) -> Unit {
    override fun invoke(operation: Operation<*, *>) {
        // The operation argument is ignored, and the status is supplied as a ReaderInfo-to-status
        // function, ConnectedIdleStatusFactory.
        impl.updateReaderStatus(
            reader = step.reader,
            statusFromInfo = ConnectedIdleStatusFactory(step)
        )
    }
}

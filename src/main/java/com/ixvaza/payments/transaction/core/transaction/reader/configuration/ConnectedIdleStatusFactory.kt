/*
 * Builds a Connected.Idle reader status from the ReaderInfo it is given, taking the device from
 * the step's reader, and ConfigureReaderOperationHandler passes it to updateReaderStatus.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.reader.ReaderStatus

internal class ConnectedIdleStatusFactory(
    private val step: ConfigureReaderStep
) : (ReaderInfo) -> ReaderStatus.Connected.Idle {
    override fun invoke(info: ReaderInfo): ReaderStatus.Connected.Idle {
        // Each call creates a new status object.
        return ReaderStatus.Connected.Idle(
            device = step.reader.device,
            readerInfo = info
        )
    }
}

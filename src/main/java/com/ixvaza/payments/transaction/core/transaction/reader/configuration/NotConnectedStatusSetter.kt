/*
 * Operation callback that resets the configurator's reader status to NotConnected, whatever
 * operation is passed.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.reader.ReaderStatus

internal class NotConnectedStatusSetter(
    private val impl: ReaderConfiguratorIntentImpl
) : (Operation<*, *>) -> Unit {
    override fun invoke(operation: Operation<*, *>) {
        // Writes readerStatusData with setValue, so it must be called on the main thread.
        impl.readerStatusData.value = ReaderStatus.NotConnected
    }
}

/*
 * Resets the shared reader status to not connected whenever an operation fails; the operation and
 * its result types are not inspected.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.reader.ReaderStatus

internal class OperationFailureHandler(
    private val impl: ReaderConfiguratorIntentImpl
) : (Operation<*, *>) -> Unit {
    override fun invoke(op: Operation<*, *>) {
        impl.readerStatusData.value = ReaderStatus.NotConnected
    }
}

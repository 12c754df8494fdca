/*
 * Marks the configurator's shared reader status as connecting for the device of the connect step's
 * reader.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConnectReaderStep
import com.ixvaza.reader.reader.ReaderStatus

internal class CacheHitConnecting(
    private val impl: ReaderConfiguratorIntentImpl,
    private val step: ConnectReaderStep
) : () -> Unit {
    override fun invoke() {
        // Assigning value rather than posting means this must run on the main thread.
        impl.readerStatusData.value = ReaderStatus.Connecting(step.reader.device)
    }
}

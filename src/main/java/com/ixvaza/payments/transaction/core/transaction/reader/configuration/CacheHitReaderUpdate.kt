/*
 * Asks the configurator to refresh the reader status for the step's reader, with
 * CacheHitConnectedStatus building the connected status from reader info.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConnectReaderStep
import com.ixvaza.reader.reader.Reader

internal class CacheHitReaderUpdate(
    private val impl: ReaderConfiguratorIntentImpl,
    private val step: ConnectReaderStep
) : (Reader) -> Unit {
    override fun invoke(p1: Reader) {
        impl.updateReaderStatus(step.reader, CacheHitConnectedStatus(step))
    }
}

/*
 * Resets the shared reader status to not connected on any reader error, whatever its type or
 * message.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.ReaderStatus

internal class CacheHitErrorHandler(
    private val impl: ReaderConfiguratorIntentImpl
) : (ReaderError) -> Unit {
    override fun invoke(p1: ReaderError) {
        // Setting value directly requires the main thread.
        impl.readerStatusData.value = ReaderStatus.NotConnected
    }
}

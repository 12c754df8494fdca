/*
 * Maps reader info to a connected idle status, pairing it with the device of the reader held by
 * the given connect step.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConnectReaderStep
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.reader.ReaderStatus

internal class CacheHitConnectedStatus(
    private val step: ConnectReaderStep
) : (ReaderInfo) -> ReaderStatus.Connected {
    override fun invoke(p1: ReaderInfo): ReaderStatus.Connected {
        return ReaderStatus.Connected.Idle(step.reader.device, p1)
    }
}

package com.ixvaza.reader.reader.state

import com.ixvaza.reader.reader.ReaderStatus

/**
 * Refuses every operation with InvalidOperationForCurrentState (the defaults of [ReaderState]); the
 * states hand it the operations they don't take. It is never the current state, so its status is
 * never shown.
 */
internal class InvalidOperationReaderState : ReaderState {
    override fun getStatus(): ReaderStatus = ReaderStatus.NotConnected
}

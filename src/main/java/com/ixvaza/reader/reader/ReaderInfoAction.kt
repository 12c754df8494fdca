/*
 * Passes each ReaderInfo straight to the reader's state handler.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.device.ReaderInfo

internal class ReaderInfoAction(private val reader: MposReader) : (ReaderInfo) -> Unit {
    override fun invoke(p1: ReaderInfo) {
        reader.mStateHandler.onReaderInfo(p1)
    }
}

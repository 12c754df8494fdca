/*
 * Callback that ignores the ReaderError it receives and passes the ReaderInfo captured at
 * construction to the reader's state handler.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError

internal class ErrorInfoAction(private val reader: MposReader, private val info: ReaderInfo) :
    Function1<ReaderError, Unit> {
    override fun invoke(p1: ReaderError) {
        reader.mStateHandler.onReaderInfo(info)
    }
}

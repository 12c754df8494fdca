/*
 * Stores a newly read ReaderInfo in the reader's state handler, then returns what the current
 * state's enablement-token handling produces.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.device.ReaderInfo
import support.LambdaBase

internal class ReaderInfoHandler(
    private val reader: MposReader
) : LambdaBase(1), Function1<ReaderInfo, Any?> {
    override fun invoke(readerInfo: ReaderInfo): Any? {
        this.reader.mStateHandler.setReaderInfo(readerInfo);
        return this.reader.mStateHandler.currentState().handleEnablementToken();
    }

}

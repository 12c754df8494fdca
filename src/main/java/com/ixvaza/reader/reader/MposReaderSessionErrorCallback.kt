/*
 * Runs when a reader session fails: it ignores the ReaderError and hands the ReaderInfo captured
 * at construction to the reader's state handler.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import support.LambdaBase as FunctionBase
import kotlin.Unit

internal class MposReaderSessionErrorCallback(
    private val reader: MposReader, private val info: ReaderInfo
) : FunctionBase(1), (ReaderError) -> Unit {

    /**
     * The error value is not read, so failure ends in the same handleReaderInfo call with the same
     * info as success and completion.
     */
    override fun invoke(error: ReaderError) = Unit.apply {
        reader.mStateHandler.handleReaderInfo(info)
    }
}

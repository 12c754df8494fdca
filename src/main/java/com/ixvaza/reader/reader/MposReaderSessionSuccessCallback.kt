/*
 * Runs when a reader session succeeds: it ignores the Unit result and passes the ReaderInfo
 * captured at construction to the reader's state handler.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.device.ReaderInfo
import support.LambdaBase as FunctionBase
import kotlin.Unit

internal class MposReaderSessionSuccessCallback(
    private val reader: MposReader, private val info: ReaderInfo
) : FunctionBase(1), (Unit) -> Unit {

    /**
     * The result is not read, so success takes exactly the same path as completion and error.
     */
    override fun invoke(result: Unit) = Unit.apply {
        reader.mStateHandler.handleReaderInfo(info)
    }
}

/*
 * Forwards an EMV application selection result to the reader's current state and returns that
 * state's result.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.card.ReadCardResult
import support.LambdaBase

internal class SelectEmvAppResultHandler(
    private val reader: MposReader
) : LambdaBase(1), Function1<ReadCardResult, Any?> {
    override fun invoke(readResult: ReadCardResult): Any? {
        return this.reader.mStateHandler.currentState()
            .handleSelectEmvAppResult(readResult);
    }

}

/*
 * Forwards each wait-card result to the reader's current state and returns that state's answer
 * unchanged.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.card.ReadCardResult

internal class MposReaderWaitCardHandler(private val reader: MposReader) : (ReadCardResult) -> Any? {

    override fun invoke(result: ReadCardResult): Any? {
        return reader.mStateHandler.currentState().handleWaitCardResult(result)
    }
}

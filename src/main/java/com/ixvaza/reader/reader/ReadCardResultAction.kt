/*
 * Forwards a card read result to whichever state the reader's state handler holds at call time and
 * returns that state's result.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.card.ReadCardResult

internal class ReadCardResultAction(private val reader: MposReader) :
        Function1<ReadCardResult, Any?> {
        override fun invoke(p1: ReadCardResult): Any? {
            return reader.mStateHandler.currentState().handleStartEmvResult(p1)
        }
    }

/*
 * Signals completion to the reader's state handler, ignoring its Unit argument.
 */
package com.ixvaza.reader.reader

internal class ReaderStartAction(private val reader: MposReader) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        reader.mStateHandler.onCompleted()
    }
}

/*
 * Turns a card-read result into a LiveData of reader operations by passing it to the wait-card
 * result handling reached through the reader's state handler.
 */
package com.ixvaza.reader.reader

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError

internal class CardResultHandler(private val reader : MposReader) : Function1<ReadCardResult, LiveData<Operation<ReaderError, ReaderResult>>> {

    override fun invoke(p1: ReadCardResult) = reader.mStateHandler.WaitCardState().handleWaitCardResult(p1)

}

package com.ixvaza.reader.reader

import com.ixvaza.reader.model.card.ReadCardResult

internal class CardResultHandler(private val reader : MposReader) : Function1<ReadCardResult, Unit> {

    override fun invoke(p1: ReadCardResult) = reader.mStateHandler.WaitCardState().handleWaitCardResult(p1)

}

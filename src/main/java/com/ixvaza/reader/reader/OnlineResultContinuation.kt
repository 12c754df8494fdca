/*
 * Wraps a card and its reader as a one-argument function that hands an online authorization
 * response to the reader's current state, returning whatever that state's continuation returns.
 */
package com.ixvaza.reader.reader

import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.reader.model.card.TransactionCard
import support.LambdaBase as getGCoreServiceId

internal class OnlineResultContinuation(
    private val reader: MposReader,
    private val card: TransactionCard
) : getGCoreServiceId(1), Function1<ReaderResponse, Any> {

    override fun invoke(response: ReaderResponse): Any {
        return reader.mStateHandler.getState()
            .continueWithOnlineResult(card, response)
    }
}

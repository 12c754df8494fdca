/*
 * Wraps a StartWaitingCardStep as a no-argument action that calls startWaitingCard each time it is
 * invoked and returns the result.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStep

internal class CardTransactionImplStartWaitingCardAction(
    private val step: StartWaitingCardStep
) : Function0<Any?> {
    override fun invoke(): Any? {
        return step.startWaitingCard()
    }
}

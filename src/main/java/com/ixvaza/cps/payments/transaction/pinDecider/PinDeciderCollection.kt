/*
 * Combines several PinDecider instances into one, answering true as soon as any member does.
 */
package com.ixvaza.cps.payments.transaction.pinDecider

import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.reader.model.card.Bin

class PinDeciderCollection(
    private val pinDeciders: Set<PinDecider>
) : PinDecider {
    /**
     * Evaluation stops at the first member returning true, and an empty set always yields false.
     */
    override fun decide(
        bin: Bin,
        amount: BigDecimalMoney,
        cardReadMode: CardReadMode
    ) = pinDeciders.any { it.decide(bin, amount, cardReadMode) }
}

/*
 * Functional interface that returns a yes/no decision from a card's Bin, the amount and the card
 * read mode, so a lambda can implement it.
 */
package com.ixvaza.cps.payments.transaction.pinDecider

import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.reader.model.card.Bin

fun interface PinDecider {
    fun decide(bin: Bin, amount: BigDecimalMoney, cardReadMode: CardReadMode): Boolean
}

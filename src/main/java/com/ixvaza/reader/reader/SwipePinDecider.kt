/*
 * Declares a yes-or-no decision about a magnetic card, delivered through a Boolean callback rather
 * than returned.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.card.TransactionCard

interface SwipePinDecider {

    fun decide(card: TransactionCard.Magnetic, callback: (Boolean) -> Unit)

}

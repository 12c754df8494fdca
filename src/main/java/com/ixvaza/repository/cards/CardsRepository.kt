/*
 * Declares card operations whose outcomes arrive through callbacks. Most deliver a card or a list
 * of cards through a data callback, while the PIN change only signals completion through an event
 * callback.
 */
package com.ixvaza.repository.cards

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import support.Card
import support.CardRequest

interface CardsRepository {
    fun getCards(callback: DataCallback<List<Card>>)
    fun putPin(orderId: String, newPin: String, unblockPin: String?, callback: EventCallback)
    /**
     * The buyer defaults to null, so callers may omit it.
     */
    fun reprintCard(transactionId: String, buyer: CardRequest? = null, callback: DataCallback<Card>)
    fun createCard(creationDto: CardRequest, callback: DataCallback<Card>)
    /**
     * The two overloads differ only in whether a Card.State or a Card.Status is sent, and both
     * deliver a Card.
     */
    fun patchCardState(cardId: String, state: Card.State, callback: DataCallback<Card>)
    fun patchCardState(cardId: String, state: Card.Status, callback: DataCallback<Card>)
}

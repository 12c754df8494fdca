/*
 * Implements the card operations by requesting a fresh service interface from the generator inside
 * every method and enqueuing one call on it. Calls that yield a card or a card list wrap the
 * callback in the data wrapper, while the PIN change uses the event wrapper. Both wrappers receive
 * the shared error handler. No state is kept between calls apart from the generator and the
 * handler, so the methods can be called in any order.
 */
package com.ixvaza.repository.cards

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.CardsInterface
import com.telvavel.ixvaza.model.CardPinChange
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryEventApiCallback
import support.Card
import support.CardRequest

class CardsRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
) : CardsRepository {

    override fun getCards(callback: DataCallback<List<Card>>) {
        serviceGenerator.createService(CardsInterface::class.java).getCards().enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    /**
     * Both patchCardState overloads call patchState on the service. The static type of state,
     * Card.Status or Card.State, decides at compile time which one runs.
     */
    override fun patchCardState(cardId: String, state: Card.Status, callback: DataCallback<Card>) {
        serviceGenerator.createService(CardsInterface::class.java).patchState(cardId, state).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun patchCardState(cardId: String, state: Card.State, callback: DataCallback<Card>) {
        serviceGenerator.createService(CardsInterface::class.java).patchState(cardId, state).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun putPin(orderId: String, newPin: String, unblockPin: String?, callback: EventCallback) {
        // Builds the request body from the new PIN and the optional unblock PIN; a null unblock
        // PIN is passed through unchanged.
        val change = CardPinChange(newPin, unblockPin)
        serviceGenerator.createService(CardsInterface::class.java).putPin(orderId, change).enqueue(RepositoryEventApiCallback(callback, errorHandler))
    }

    override fun reprintCard(transactionId: String, buyer: CardRequest?, callback: DataCallback<Card>) {
        // A null buyer is forwarded as is to the service call.
        serviceGenerator.createService(CardsInterface::class.java).reprintCard(transactionId, buyer).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun createCard(creationDto: CardRequest, callback: DataCallback<Card>) {
        serviceGenerator.createService(CardsInterface::class.java).createCard(creationDto).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }
}

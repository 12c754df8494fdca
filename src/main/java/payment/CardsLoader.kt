/*
 * Reloads the card list each time the ReloadSource's resultLiveData emits, and exposes the outcome
 * as a Resource stream in cardsLiveData. Each reload marks that stream as loading, then starts a
 * repository request whose CardsCallback posts the final result back into the same stream.
 */
package payment

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.cards.CardsRepository
import o.Resource
import o.ResultLiveData
import o.LiveDataUtils as LiveDataResults
import o.SubsidiaryAccountLoader as ReloadSource
import support.Card as CardInfo

class CardsLoader(
    prefix: ReloadSource,
    authService: AuthService,
    cardsRepository: CardsRepository
) {
    private val prefix: ReloadSource = prefix
    internal val authService: AuthService = authService
    private val cardsRepository: CardsRepository = cardsRepository

    /**
     * The emitted value is ignored, so any emission from the source starts a reload.
     */
    internal val cardsLiveData: ResultLiveData<Resource<List<CardInfo>>> =
        LiveDataResults.transform(prefix.resultLiveData) { _ ->
            loadCards()
        }

    private fun loadCards() {
        LiveDataResults.notifyLoading(cardsLiveData)
        // A new callback is made for each request and holds this loader so that it can reach
        // cardsLiveData and authService.
        cardsRepository.getCards(CardsCallback(this, null))
    }
}

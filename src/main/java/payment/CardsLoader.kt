package payment

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.cards.CardsRepository

class CardsLoader(
    prefix: ReloadSource,
    authService: AuthService,
    cardsRepository: CardsRepository
) {
    private val prefix: ReloadSource = prefix
    internal val authService: AuthService = authService
    private val cardsRepository: CardsRepository = cardsRepository

    internal val cardsLiveData: ResultLiveData<Resource<List<CardInfo>>> =
        LiveDataResults.reloadOn(prefix.requests) { _ ->
            loadCards()
        }

    private fun loadCards() {
        LiveDataResults.postLoading(cardsLiveData)
        cardsRepository.getCards(CardsCallback(this, null))
    }
}

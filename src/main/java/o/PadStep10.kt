/*
 * Koin factory function building a CardsLoader (aliased CardsSession) from an AccountSession, the
 * auth service and the cards repository, all looked up without a qualifier.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.cards.CardsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve
import o.SubsidiaryAccountLoader as AccountSession
import payment.CardsLoader as CardsSession

internal object PadStep10 : Function2<Scope, ParametersHolder, CardsSession> {
    /**
     * The AccountSession, which is the type PadStep1 builds, is passed as the prefix argument, so
     * the container must be able to supply one before a cards session can be built.
     */
    override operator fun invoke(container: Scope, params: ParametersHolder): CardsSession {
        // ParametersHolder is ignored; every dependency comes from the container.
        return CardsSession(
            prefix = (container.resolve(AccountSession::class, null, null) as AccountSession),
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            cardsRepository = (container.resolve(CardsRepository::class, null, null) as CardsRepository)
        )
    }
}

/*
 * Koin definition that builds a PendingMovementsViewModel from a SwiftPrefixProvider, the
 * authentication service and the pending movements repository.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.pendingMovements.PendingMovementsRepository

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PendingMovementsFactory : Function2<Scope, ParametersHolder, PendingMovementsViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): PendingMovementsViewModel {
        // SwiftPrefixProvider is resolved first, so if it has no definition the other two lookups
        // never run; lookup parameters are ignored.
        return PendingMovementsViewModel(
            scope.get(SwiftPrefixProvider::class, null, null),
            scope.get(AuthService::class, null, null),
            scope.get(PendingMovementsRepository::class, null, null)
        )
    }
}

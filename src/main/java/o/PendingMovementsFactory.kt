package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.pendingMovements.PendingMovementsRepository

import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

/**
 * Builds a PendingMovementsViewModel. The SwiftPrefixProvider, AuthService and
 * PendingMovementsRepository are taken from the scope and passed in this order.
 */
object PendingMovementsFactory : Function2<DependencyScope, ParameterHolder, PendingMovementsViewModel> {
    override fun invoke(
        scope: DependencyScope,
        parameterHolder: ParameterHolder
    ): PendingMovementsViewModel {
        return PendingMovementsViewModel(
            scope.get(SwiftPrefixProvider::class, null, null),
            scope.get(AuthService::class, null, null),
            scope.get(PendingMovementsRepository::class, null, null)
        )
    }
}

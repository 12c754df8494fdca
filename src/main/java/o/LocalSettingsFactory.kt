/*
 * Internal Koin definition that puts the authentication service and the local settings repository
 * into a SessionLoader, and ignores parameters passed at lookup.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.localsettings.LocalSettingsRepository

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Being internal, this factory is visible only within its module.
 */
internal object LocalSettingsFactory : Function2<Scope, ParametersHolder, SessionLoader> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): SessionLoader {
        return SessionLoader(
            scope.get(AuthService::class, null, null),
            scope.get(LocalSettingsRepository::class, null, null)
        )
    }
}

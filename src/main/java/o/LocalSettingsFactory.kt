package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.localsettings.LocalSettingsRepository

import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

/**
 * Builds a SessionLoader from the AuthService and the LocalSettingsRepository; the parameter
 * holder is not used.
 */
internal object LocalSettingsFactory : Function2<DependencyScope, ParameterHolder, SessionLoader> {
    override fun invoke(
        scope: DependencyScope,
        parameterHolder: ParameterHolder
    ): SessionLoader {
        return SessionLoader(
            scope.get(AuthService::class, null, null),
            scope.get(LocalSettingsRepository::class, null, null)
        )
    }
}

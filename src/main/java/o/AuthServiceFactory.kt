package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import o.AuthenticationState as AuthHolder

import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

/**
 * Wraps the scope's AuthService in an AuthHolder; no parameters are read.
 */
object AuthServiceFactory : Function2<DependencyScope, ParameterHolder, AuthHolder> {
    override fun invoke(scope: DependencyScope, parameterHolder: ParameterHolder): AuthHolder {
        return AuthHolder(scope.get(AuthService::class, null, null))
    }
}

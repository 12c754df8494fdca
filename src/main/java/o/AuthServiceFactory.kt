/*
 * Koin definition that wraps the container's AuthService in an AuthenticationState, imported here
 * as AuthHolder, and ignores any parameters passed at lookup.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import o.AuthenticationState as AuthHolder

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AuthServiceFactory : Function2<Scope, ParametersHolder, AuthHolder> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AuthHolder {
        return AuthHolder(scope.get(AuthService::class, null, null))
    }
}

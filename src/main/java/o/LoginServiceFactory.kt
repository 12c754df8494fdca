/*
 * Internal Koin definition that wraps the container's LoginDataService in a LoginDataHolder, with
 * no qualifier, and ignores any lookup parameters.
 */
package o

import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object LoginServiceFactory : Function2<Scope, ParametersHolder, LoginDataHolder> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): LoginDataHolder {
        return LoginDataHolder(scope.get(LoginDataService::class, null, null))
    }
}

package o

import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService

import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

/**
 * Builds a LoginDataHolder around the LoginDataService resolved from the given scope; the
 * parameter holder is ignored.
 */
internal object LoginServiceFactory : Function2<DependencyScope, ParameterHolder, LoginDataHolder> {
    override fun invoke(
        scope: DependencyScope,
        parameterHolder: ParameterHolder
    ): LoginDataHolder {
        return LoginDataHolder(scope.get(LoginDataService::class, null, null))
    }
}

package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.deposits.DepositsRepository


import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.parameter.ParametersHolder as ParameterHolder

/**
 * Builds a DepositsManager whose coroutines run on the scope registered under the
 * "defaultScope" qualifier.
 */
object DepositsFactory : Function2<DependencyScope, ParameterHolder, DepositsManager> {
    override fun invoke(scope: DependencyScope, parameterHolder: ParameterHolder): DepositsManager {
        return DepositsManager(scope.get(AuthService::class, null, null), scope.get(DepositsRepository::class, null, null), scope.get(CoroutineScope::class, NamedQualifier("defaultScope"), null))
    }
}

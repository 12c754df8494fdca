/*
 * Koin definition that builds a DepositsManager from the authentication service and the deposits
 * repository, and ignores any parameters given at lookup.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.deposits.DepositsRepository


import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a DepositsManager whose coroutines run on the scope registered under the
 * "defaultScope" qualifier.
 */
object DepositsFactory : Function2<Scope, ParametersHolder, DepositsManager> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DepositsManager {
        // The three lookups run in argument order; if any type or the qualified scope has no
        // definition, Koin throws and no manager is built.
        return DepositsManager(scope.get(AuthService::class, null, null), scope.get(DepositsRepository::class, null, null), scope.get(CoroutineScope::class, StringQualifier("defaultScope"), null))
    }
}

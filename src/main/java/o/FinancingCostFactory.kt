/*
 * Koin definition that returns a FinancingCostManager, used under the alias
 * FinancingCostViewModel, built from the financing cost repository and the authentication service.
 */
package o

import o.FinancingCostManager as FinancingCostViewModel
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.financingcost.FinancingCostRepository

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FinancingCostFactory : Function2<Scope, ParametersHolder, FinancingCostViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): FinancingCostViewModel {
        // The repository is resolved before AuthService because arguments evaluate in order;
        // lookup parameters are ignored.
        return FinancingCostViewModel(
            scope.get(FinancingCostRepository::class, null, null),
            scope.get(AuthService::class, null, null))
    }
}

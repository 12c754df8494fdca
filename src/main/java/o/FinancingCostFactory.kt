package o

import o.FinancingCostManager as FinancingCostViewModel
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.financingcost.FinancingCostRepository

import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

/**
 * Builds a FinancingCostViewModel. The repository comes before the AuthService here, which is the
 * reverse of the order in most sibling factories.
 */
object FinancingCostFactory : Function2<DependencyScope, ParameterHolder, FinancingCostViewModel> {
    override fun invoke(
        scope: DependencyScope,
        parameterHolder: ParameterHolder
    ): FinancingCostViewModel {
        return FinancingCostViewModel(
            scope.get(FinancingCostRepository::class, null, null),
            scope.get(AuthService::class, null, null))
    }
}

/*
 * Exposes installment plans as observable state mediated from the authentication state, with
 * LoadingOnUnauthenticated passed as the handler that marks plans loading when not authenticated.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.financingcost.FinancingCostRepository
import o.Resource as ResultState

class FinancingCostManager(
    @JvmField
    val financingCostRepository: FinancingCostRepository,
    @get:JvmSynthetic
    internal val authService: AuthService
) {
    @JvmField
    val plans: ResultLiveData<ResultState<List<InstallmentPlan>>> = LiveDataUtils.mediate(
        authService.getAuthenticated(),
        LoadingOnUnauthenticated
    )
}

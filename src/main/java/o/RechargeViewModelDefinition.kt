/*
 * Builds a RechargeViewModel for Koin from three caller values: the recharge company, account
 * number and MaterialMoney. It adds the location, company payment, companies repository and auth
 * services taken from the scope.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.repository.company.CompaniesRepository
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.model.MaterialMoney

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RechargeViewModelDefinition : Lambda<RechargeViewModel>(2),
    Function2<Scope, ParametersHolder, RechargeViewModel> {
    /**
     * Parameters are matched by index 0 to 2, so callers must pass them in that order. The four
     * scope lookups carry no qualifier or extra parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RechargeViewModel(
        rechargeCompany = parameters.elementAt(0, RechargeCompany::class),
        accountNumber = parameters.elementAt(1, String::class),
        materialMoney = parameters.elementAt(2, MaterialMoney::class),
        locationProvider = scope.get(LocationProvider::class, null, null),
        companyPaymentViewModel = scope.get(CompanyPaymentViewModel::class, null, null),
        companiesRepository = scope.get(CompaniesRepository::class, null, null),
        authService = scope.get(AuthService::class, null, null)
    )
}

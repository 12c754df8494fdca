package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.TransportCardData

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for TransportCardViewModel: the company and card data come from the caller
 * parameters, the repository and auth service from the scope.
 */
internal object TransportCardViewModelDefinition : Lambda<TransportCardViewModel>(2),
    Function2<Scope, ParametersHolder, TransportCardViewModel> {
    /**
     * Position 0 is the RechargeCompany and position 1 the TransportCardData.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TransportCardViewModel(
        companiesRepository = scope.get(CompaniesRepository::class, null, null),
        authService = scope.get(AuthService::class, null, null),
        company = parameters.elementAt(0, RechargeCompany::class),
        transportCardData = parameters.elementAt(1, TransportCardData::class)
    )
}

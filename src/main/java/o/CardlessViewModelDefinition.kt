/*
 * Turns a Koin scope plus caller parameters into a CardlessConfirmationViewModel by calling its
 * create function instead of a constructor.
 */
package o

import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.mitaVan.model.Company

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds CardlessConfirmationViewModel through create, from three caller
 * parameters and two scope dependencies.
 */
internal object CardlessViewModelDefinition : Lambda<CardlessConfirmationViewModel>(2),
    Function2<Scope, ParametersHolder, CardlessConfirmationViewModel> {
    /**
     * Parameters are taken by index as company, publicId and serviceSale, and publicId must be
     * passed as an Int. The two services come from unqualified scope lookups.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CardlessConfirmationViewModel.create(
        company = parameters.elementAt(0, Company::class),
        publicId = parameters.elementAt<Int>(1, Int::class),
        serviceSale = parameters.elementAt(2, CardlessConfirmation::class),
        loginDataService = scope.get(LoginDataService::class, null, null),
        companyPaymentViewModel = scope.get(CompanyPaymentViewModel::class, null, null)
    )
}

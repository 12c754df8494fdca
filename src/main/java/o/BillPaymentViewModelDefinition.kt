/*
 * Builds a BillPaymentViewModel for Koin by combining four values that the caller passes in a
 * fixed order with four services resolved from the current scope.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.repository.company.CompaniesRepository
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.Service

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BillPaymentViewModelDefinition : Lambda<BillPaymentViewModel>(2),
    Function2<Scope, ParametersHolder, BillPaymentViewModel> {
    /**
     * Caller parameters are read by position, so they must be supplied as company, service, bill,
     * text. A missing or wrongly typed entry fails when the definition is resolved. Each scope
     * lookup passes no qualifier and no parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BillPaymentViewModel(
        company = parameters.elementAt(0, Company::class),
        service = parameters.elementAt(1, Service::class),
        bill = parameters.elementAt(2, BillToPay::class),
        text = parameters.elementAt(3, String::class),
        locationProvider = scope.get(LocationProvider::class, null, null),
        companyPaymentViewModel = scope.get(CompanyPaymentViewModel::class, null, null),
        companiesRepository = scope.get(CompaniesRepository::class, null, null),
        authService = scope.get(AuthService::class, null, null)
    )
}

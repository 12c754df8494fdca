/*
 * Builds a CompanyPaymentViewModel2 for Koin from two caller parameters, a Company at position 0
 * and an Int at position 1, plus a CompaniesRepository and an AuthService resolved from the scope.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.model.ixvaza.mitaVan.model.Company
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompanySessionFactory : Function2<Scope, ParametersHolder, CompanyPaymentViewModel2> {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CompanyPaymentViewModel2 {
        // The order of the parameters is fixed: if the caller swaps the two values, they will not
        // match these typed reads.
        val company = it.elementAt<Company>(0, Company::class)
        val intValue = it.elementAt<Int>(1, Int::class)
        return CompanyPaymentViewModel2(
            scope.get<CompaniesRepository>(CompaniesRepository::class, null, null),
            scope.get<AuthService>(AuthService::class, null, null),
            company,
            intValue
        )
    }
}

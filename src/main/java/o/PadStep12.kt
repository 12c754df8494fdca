/*
 * Koin factory function building a CompanyPaymentViewModel from the companies repository, the auth
 * service, the session store and a named coroutine scope.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import org.koin.core.qualifier.StringQualifier
import com.ixvaza.repository.company.CompaniesRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object PadStep12 : Function2<Scope, ParametersHolder, CompanyPaymentViewModel> {
    override operator fun invoke(container: Scope, params: ParametersHolder): CompanyPaymentViewModel {
        // The scope is looked up under StringQualifier "defaultScope", not the unnamed
        // CoroutineScope binding that PadStep1 uses; renaming the qualifier here or on its binding
        // makes this lookup fail when the object is built.
        return CompanyPaymentViewModel(
            repository = (container.resolve(CompaniesRepository::class, null, null) as CompaniesRepository),
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            sessionStore = (container.resolve(SessionStore::class, null, null) as SessionStore),
            scope = (container.resolve(CoroutineScope::class, StringQualifier("defaultScope"), null) as CoroutineScope)
        )
    }
}

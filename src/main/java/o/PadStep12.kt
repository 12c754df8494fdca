package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import org.koin.core.qualifier.StringQualifier as ScopeQualifier
import com.ixvaza.repository.company.CompaniesRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder as Params
import org.koin.core.scope.Scope as Container
import support.resolve

/**
 * Factory for CompanyPaymentViewModel; its scope uses the "defaultScope" qualifier.
 */
internal object PadStep12 : Function2<Container, Params, CompanyPaymentViewModel> {
    override operator fun invoke(container: Container, params: Params): CompanyPaymentViewModel {
        // The scope lookup differs from PadStep1, which resolves an unqualified CoroutineScope;
        // both bindings must exist.
        return CompanyPaymentViewModel(
            repository = (container.resolve(CompaniesRepository::class, null, null) as CompaniesRepository),
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            sessionStore = (container.resolve(SessionStore::class, null, null) as SessionStore),
            scope = (container.resolve(CoroutineScope::class, ScopeQualifier("defaultScope"), null) as CoroutineScope)
        )
    }
}

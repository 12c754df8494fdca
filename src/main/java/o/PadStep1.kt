/*
 * Koin factory function that builds a SubsidiaryAccountLoader (aliased AccountSession) from four
 * lookups in the container Scope; the ParametersHolder is never read.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.account.AccountRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve
import o.SubsidiaryAccountLoader as AccountSession

internal object PadStep1 : Function2<Scope, ParametersHolder, AccountSession> {
    override operator fun invoke(container: Scope, params: ParametersHolder): AccountSession {
        // No qualifier is passed for any lookup, so the CoroutineScope here is the unnamed
        // binding, not the "defaultScope" one that PadStep12 and PadStep16 ask for; a binding of
        // the wrong type fails the cast with ClassCastException.
        return AccountSession(
            depositViewModel = (container.resolve(DepositAccountViewModel::class, null, null) as DepositAccountViewModel),
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            accountRepository = (container.resolve(AccountRepository::class, null, null) as AccountRepository),
            scope = (container.resolve(CoroutineScope::class, null, null) as CoroutineScope)
        )
    }
}

package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.account.AccountRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder as Params
import org.koin.core.scope.Scope as Container
import support.resolve
import o.SubsidiaryAccountLoader as AccountSession

/**
 * Factory that builds an AccountSession from four dependencies resolved without qualifier.
 */
internal object PadStep1 : Function2<Container, Params, AccountSession> {
    override operator fun invoke(container: Container, params: Params): AccountSession {
        // Each resolve result is cast; a missing or mismatched binding fails here with a cast or
        // resolution error.
        return AccountSession(
            depositViewModel = (container.resolve(DepositAccountViewModel::class, null, null) as DepositAccountViewModel),
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            accountRepository = (container.resolve(AccountRepository::class, null, null) as AccountRepository),
            scope = (container.resolve(CoroutineScope::class, null, null) as CoroutineScope)
        )
    }
}

package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import org.koin.core.qualifier.StringQualifier as ScopeQualifier
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder as Params
import org.koin.core.scope.Scope as Container
import support.resolve
import o.AccountFetcher as PaymentAccountSession

/**
 * Factory for PaymentAccountSession tied to the "defaultScope" coroutine scope.
 */
internal object PadStep16 : Function2<Container, Params, PaymentAccountSession> {
    override operator fun invoke(container: Container, params: Params): PaymentAccountSession {
        // Uses the qualified scope, matching PadStep12, not the unqualified one used by PadStep1.
        return PaymentAccountSession(
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            repository = (container.resolve(PaymentAccountRepository::class, null, null) as PaymentAccountRepository),
            scope = (container.resolve(CoroutineScope::class, ScopeQualifier("defaultScope"), null) as CoroutineScope)
        )
    }
}

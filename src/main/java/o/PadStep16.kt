/*
 * Koin factory function building an AccountFetcher (aliased PaymentAccountSession) from the auth
 * service, the payment account repository and a coroutine scope; params are ignored.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import org.koin.core.qualifier.StringQualifier
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve
import o.AccountFetcher as PaymentAccountSession

internal object PadStep16 : Function2<Scope, ParametersHolder, PaymentAccountSession> {
    override operator fun invoke(container: Scope, params: ParametersHolder): PaymentAccountSession {
        // As in PadStep12, the scope comes from the "defaultScope"-qualified binding, so if that
        // binding hands out one shared instance, this fetcher and the company payment view model
        // launch work in the same scope.
        return PaymentAccountSession(
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            repository = (container.resolve(PaymentAccountRepository::class, null, null) as PaymentAccountRepository),
            scope = (container.resolve(CoroutineScope::class, StringQualifier("defaultScope"), null) as CoroutineScope)
        )
    }
}

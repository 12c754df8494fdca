/*
 * Koin definition that builds WalletPaymentOptions from five scope lookups plus the flavor's cash
 * payment flag, and does not use lookup parameters.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService


import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder

object CashPaymentFactory : Function2<Scope, ParametersHolder, WalletPaymentOptions> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): WalletPaymentOptions {
        // Arguments are evaluated left to right, so a missing definition stops construction at
        // that lookup; the coroutine scope must be registered under the exact qualifier
        // defaultScope.
        return WalletPaymentOptions(
            scope.get(AuthService::class, null, null),
            scope.get(DepositAccountViewModel::class, null, null),
            scope.get(LoginViewModel::class, null, null),
            scope.get(DataProvider::class, null, null),
            com.ixvaza.config.SDKFlavorConstants.IS_CASH_PAYMENT_AVAILABLE,
            scope.get(CoroutineScope::class, StringQualifier("defaultScope"), null)
        )
    }
}

/*
 * Koin definition that builds the DepositAccountViewModel, the type CashPaymentFactory and
 * HistoryOperationFactory request, from login data, the subsidiary and payment account
 * repositories, and authentication.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository


import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder

object PaymentAccountFactory : Function2<Scope, ParametersHolder, DepositAccountViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): DepositAccountViewModel {
        // The coroutine scope must be registered under the defaultScope qualifier, and an
        // unqualified CoroutineScope does not satisfy this lookup; lookup parameters are unused.
        return DepositAccountViewModel(
            scope.get(LoginDataService::class, null, null),
            scope.get(com.ixvaza.repository.subsidiary.SubsidiaryRepository::class, null, null),
            scope.get(PaymentAccountRepository::class, null, null),
            scope.get(AuthService::class, null, null),
            scope.get(CoroutineScope::class, StringQualifier("defaultScope"), null))
    }
}

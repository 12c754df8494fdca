/*
 * Builds LoginDataViewModel2 from one caller-supplied PaymentValues at index 0, plus
 * CompanyPaymentViewModel and LoginDataService resolved from the Koin scope; Function2 is the same
 * type as the other factories' (Scope, ParametersHolder) signatures.
 */
package o

import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentDialogFactory : Function2<Scope, ParametersHolder, LoginDataViewModel2> {

    override fun invoke(scope: Scope, params: ParametersHolder): LoginDataViewModel2 {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): LoginDataViewModel2 {

        val transactionData = params.get<PaymentValues>(0)
        val companyPaymentViewModel = koinScope.get<CompanyPaymentViewModel>()
        val loginDataService = koinScope.get<LoginDataService>()

        // The PaymentValues goes between the two scoped dependencies in this call, not in the
        // order they were fetched.
        return LoginDataViewModel2.create(
            companyPaymentViewModel,
            transactionData,
            loginDataService
        )
    }
}

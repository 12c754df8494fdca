/*
 * Koin definition for the payment-account repository: it resolves a ServiceGenerator and an
 * ApiErrorHandler from the scope and passes them to PaymentAccountRepositoryApi.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import com.ixvaza.repository.paymentaccount.PaymentAccountRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentAccountRepositoryFactory : Function2<Scope, ParametersHolder, PaymentAccountRepository> {
    /**
     * The expression body returns the last expression of scope.run, which is the new repository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentAccountRepository = scope.run {
        val serviceGenerator = get<ServiceGenerator>()
        val apiErrorHandler = get<ApiErrorHandler>()
        PaymentAccountRepositoryApi(serviceGenerator, apiErrorHandler)
    }
}

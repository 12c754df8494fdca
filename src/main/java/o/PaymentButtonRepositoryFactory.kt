/*
 * Koin definition for the payment-button repository: it resolves a ServiceGenerator from the
 * scope, and unlike the other repository factories it takes a MoneyConverter2 where they take an
 * ApiErrorHandler.
 */
package o

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import com.ixvaza.repository.paymentButton.PaymentButtonRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentButtonRepositoryFactory: Function2<Scope, ParametersHolder, PaymentButtonRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentButtonRepository =
        scope.run {
            val serviceGenerator: ServiceGenerator = get()
            // MoneyConverter2 needs no import because it is in package o.
            val moneyConverter: MoneyConverter2 = get()
            PaymentButtonRepositoryApi(serviceGenerator, moneyConverter)
        }
}

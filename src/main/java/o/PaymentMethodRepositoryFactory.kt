/*
 * Builds the payment method repository for a Koin definition. It returns a
 * PaymentMethodRepositoryApi made from the scope's ServiceGenerator and ApiErrorHandler, with no
 * caching layer, and it never reads the parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.paymentmethod.PaymentMethodRepository
import com.ixvaza.repository.paymentmethod.PaymentMethodRepositoryApi

object PaymentMethodRepositoryFactory: Function2<Scope, ParametersHolder, PaymentMethodRepository> {

    override fun invoke(serviceLocator: Scope, resourceScope: ParametersHolder): PaymentMethodRepository {
        return PaymentMethodRepositoryApi(serviceLocator.get<ServiceGenerator>(), serviceLocator.get<ApiErrorHandler>())
    }
}

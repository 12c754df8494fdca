package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.paymentmethod.PaymentMethodRepository
import com.ixvaza.repository.paymentmethod.PaymentMethodRepositoryApi

object PaymentMethodRepositoryFactory: Function2<ServiceLocator, ResourceScope, PaymentMethodRepository> {

    override fun invoke(serviceLocator: ServiceLocator, resourceScope: ResourceScope): PaymentMethodRepository {
        return PaymentMethodRepositoryApi(serviceLocator.get<ServiceGenerator>(), serviceLocator.get<ApiErrorHandler>())
    }
}

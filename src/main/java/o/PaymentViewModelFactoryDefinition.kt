/*
 * Resolves ServicePaymentViewModel, imported here as PaymentViewModelFactory, through its create
 * function. It uses a company, service id and title passed by the caller and the scope's
 * CompanyPaymentViewModel.
 */
package o

import com.model.ixvaza.mitaVan.model.Company

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import o.ServicePaymentViewModel as PaymentViewModelFactory

internal object PaymentViewModelFactoryDefinition : Lambda<PaymentViewModelFactory>(2),
    Function2<Scope, ParametersHolder, PaymentViewModelFactory> {
    /**
     * Parameter order is company, then an Int serviceId, then title.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaymentViewModelFactory.create(
        company = parameters.elementAt(0, Company::class),
        serviceId = parameters.elementAt<Int>(1, Int::class),
        title = parameters.elementAt(2, String::class),
        companyPaymentViewModel = scope.get(CompanyPaymentViewModel::class, null, null)
    )
}

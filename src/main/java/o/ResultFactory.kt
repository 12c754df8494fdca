/*
 * Builds a PaymentViewModel through its create method from the scope's default
 * CompanyPaymentViewModel, ignoring caller parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResultFactory : Function2<Scope, ParametersHolder, PaymentViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PaymentViewModel {
        return PaymentViewModel.create(
            scope.get<CompanyPaymentViewModel>(CompanyPaymentViewModel::class, null, null)
        )
    }
}

/*
 * Wraps the two caller parameters, a Company at position 0 and a CompanySuccessPayment at position
 * 1, into a SuccessPaymentHolder; nothing is resolved from the scope.
 */
package o

import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompanySuccessPaymentFactory : Function2<Scope, ParametersHolder, SuccessPaymentHolder> {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SuccessPaymentHolder {
        return SuccessPaymentHolder(
            it.elementAt(0, Company::class),
            it.elementAt(1, CompanySuccessPayment::class)
        )
    }
}

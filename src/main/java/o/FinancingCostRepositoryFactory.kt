/*
 * Koin definition for the financing-cost repository, built like the cards, staff and tracking
 * repositories: ServiceGenerator and ApiErrorHandler come from the scope and go to
 * FinancingCostRepositoryApi.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.financingcost.FinancingCostRepository
import com.ixvaza.repository.financingcost.FinancingCostRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinancingCostRepositoryFactory : Function2<Scope, ParametersHolder, FinancingCostRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): FinancingCostRepository {
        return scope.run {
            // These lookups run each time the definition is invoked, not when the module loads.
            val serviceGenerator: ServiceGenerator = get()
            val apiErrorHandler: ApiErrorHandler = get()
            FinancingCostRepositoryApi(serviceGenerator, apiErrorHandler)
        }
    }
}

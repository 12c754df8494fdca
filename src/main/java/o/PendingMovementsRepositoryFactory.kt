/*
 * Builds a PendingMovementsRepository for a Koin definition. Each call resolves a ServiceGenerator
 * and an ApiErrorHandler from the given scope and passes them to a new
 * PendingMovementsRepositoryApi, which is returned as the interface type.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.pendingMovements.PendingMovementsRepository
import com.ixvaza.repository.pendingMovements.PendingMovementsRepositoryApi
import org.koin.core.scope.Scope
import support.resolve
import org.koin.core.parameter.ParametersHolder

internal object PendingMovementsRepositoryFactory : (Scope, ParametersHolder) -> PendingMovementsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): PendingMovementsRepository {
        val serviceGenerator: ServiceGenerator = scope.resolve(ServiceGenerator::class, null, null)
        val apiErrorHandler: ApiErrorHandler = scope.resolve(ApiErrorHandler::class, null, null)
        // A new instance is created per invoke; the order of the arguments must match the
        // constructor.
        val pendingMovementsRepositoryApi = PendingMovementsRepositoryApi(
            serviceGenerator,
            apiErrorHandler
        )
        return pendingMovementsRepositoryApi
    }

}

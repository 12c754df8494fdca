/*
 * Builds a MovementsRepository for a Koin definition. Unlike the simpler repository factories, it
 * resolves three dependencies from the given scope: a ServiceGenerator, an ApiErrorHandler and a
 * RepositoryErrorHandler. All three go into a new MovementsRepositoryApi, which is returned as the
 * interface.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.core.RepositoryErrorHandler
import com.ixvaza.repository.movements.MovementsRepository
import com.ixvaza.repository.movements.MovementsRepositoryApi
import org.koin.core.scope.Scope
import support.resolve
import org.koin.core.parameter.ParametersHolder

internal object MovementsRepositoryFactory : (Scope, ParametersHolder) -> MovementsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): MovementsRepository {
        val serviceGenerator: ServiceGenerator = scope.resolve(ServiceGenerator::class, null, null)
        val apiErrorHandler: ApiErrorHandler = scope.resolve(ApiErrorHandler::class, null, null)
        // If RepositoryErrorHandler cannot be resolved from this scope, no repository is built.
        val repositoryErrorHandler: RepositoryErrorHandler = scope.resolve(RepositoryErrorHandler::class, null, null)
        // The arguments are positional, so their order must match the constructor.
        val movementsRepositoryApi = MovementsRepositoryApi(
            serviceGenerator,
            apiErrorHandler,
            repositoryErrorHandler
        )
        return movementsRepositoryApi
    }

}

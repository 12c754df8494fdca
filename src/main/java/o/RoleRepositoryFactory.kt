/*
 * Builds a RoleRepository for a Koin definition. Each call resolves a ServiceGenerator and an
 * ApiErrorHandler from the given scope and returns a new RoleRepositoryApi built from them.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.role.RoleRepository
import com.ixvaza.repository.role.RoleRepositoryApi
import org.koin.core.scope.Scope
import support.resolve
import org.koin.core.parameter.ParametersHolder

internal object RoleRepositoryFactory : (Scope, ParametersHolder) -> RoleRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): RoleRepository {
        val serviceGenerator: ServiceGenerator = scope.resolve(ServiceGenerator::class, null, null)
        val apiErrorHandler: ApiErrorHandler = scope.resolve(ApiErrorHandler::class, null, null)
        // The arguments are positional and must follow the constructor's parameter order.
        val roleRepositoryApi = RoleRepositoryApi(
            serviceGenerator,
            apiErrorHandler
        )
        return roleRepositoryApi
    }

}

/*
 * Builds an AccountRepository for a Koin definition. Each call resolves a ServiceGenerator and an
 * ApiErrorHandler from the given scope and wraps them in a new AccountRepositoryApi, which callers
 * see only through the interface.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.account.AccountRepository
import com.ixvaza.repository.account.AccountRepositoryApi
import org.koin.core.scope.Scope
import support.resolve
import org.koin.core.parameter.ParametersHolder

internal object AccountRepositoryFactory : (Scope, ParametersHolder) -> AccountRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountRepository {
        val serviceGenerator: ServiceGenerator = scope.resolve(ServiceGenerator::class, null, null)
        val apiErrorHandler: ApiErrorHandler = scope.resolve(ApiErrorHandler::class, null, null)
        // A new instance is built on every invoke, so any sharing depends on how the definition is
        // registered.
        val accountRepositoryApi = AccountRepositoryApi(
            serviceGenerator,
            apiErrorHandler
        )
        return accountRepositoryApi
    }

}

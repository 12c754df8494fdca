/*
 * Builds a CategoryRepository for a Koin definition. On each call it resolves a ServiceGenerator
 * and an ApiErrorHandler from the given scope, then hands both to a new CategoryRepositoryApi and
 * returns it as the interface.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.category.CategoryRepository
import com.ixvaza.repository.category.CategoryRepositoryApi
import org.koin.core.scope.Scope
import support.resolve
import org.koin.core.parameter.ParametersHolder

internal object CategoryRepositoryFactory : (Scope, ParametersHolder) -> CategoryRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryRepository {
        val serviceGenerator: ServiceGenerator = scope.resolve(ServiceGenerator::class, null, null)
        val apiErrorHandler: ApiErrorHandler = scope.resolve(ApiErrorHandler::class, null, null)
        // The arguments are positional, so their order must match the CategoryRepositoryApi
        // constructor.
        val categoryRepositoryApi = CategoryRepositoryApi(
            serviceGenerator,
            apiErrorHandler
        )
        return categoryRepositoryApi
    }

}

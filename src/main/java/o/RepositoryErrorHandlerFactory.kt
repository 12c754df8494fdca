/*
 * Koin definition for RepositoryErrorHandler: it ignores the scope and returns a new
 * AppRepositoryErrorHandler on every invocation, with no dependencies.
 */
package o

import com.ixvaza.config.AppRepositoryErrorHandler
import com.ixvaza.repository.core.RepositoryErrorHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryErrorHandlerFactory: Function2<Scope, ParametersHolder, RepositoryErrorHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder): RepositoryErrorHandler =
        AppRepositoryErrorHandler()
}

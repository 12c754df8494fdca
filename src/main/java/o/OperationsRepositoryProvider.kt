/*
 * Koin factory function that returns an OperationsRepositoryApi built from the scope's service
 * generator and error handler; no configuration is passed, and the parameters holder is ignored.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.operation.OperationsRepository
import repositories.OperationsRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OperationsRepositoryProvider : Function2<Scope, ParametersHolder, OperationsRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): OperationsRepository = p1.run {
        OperationsRepositoryApi(
            get<ServiceGenerator>(),
            get<ApiErrorHandler>()
        )
    }
}

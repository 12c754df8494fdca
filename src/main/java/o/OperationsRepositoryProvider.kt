package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.operation.OperationsRepository
import repositories.OperationsRepositoryApi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object OperationsRepositoryProvider : Function2<Scope, DefinitionParameters, OperationsRepository> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): OperationsRepository = p1.run {
        OperationsRepositoryApi(
            get<ServiceGenerator>(),
            get<ApiErrorHandler>()
        )
    }
}

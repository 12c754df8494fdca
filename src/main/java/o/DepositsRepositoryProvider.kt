package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.deposits.DepositsRepository
import com.ixvaza.repository.deposits.DepositsRepositoryApi
import com.model.ixvaza.config.AppConfiguration
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DepositsRepositoryProvider: Function2<Scope, DefinitionParameters, DepositsRepository> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): DepositsRepository = p1.run {
        DepositsRepositoryApi(
            get<AppConfiguration>(),
            get<ServiceGenerator>(),
            get<ApiErrorHandler>(),
            20
        )
    }
}

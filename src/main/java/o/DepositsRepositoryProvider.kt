/*
 * Koin factory function that builds a DepositsRepositoryApi from the configuration, service
 * generator and error handler resolved in the given scope; the parameters holder is ignored.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.deposits.DepositsRepository
import com.ixvaza.repository.deposits.DepositsRepositoryApi
import com.model.ixvaza.config.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DepositsRepositoryProvider: Function2<Scope, ParametersHolder, DepositsRepository> {

    /**
     * p1.run makes each get() resolve from the supplied scope, and Koin throws if a requested type
     * has no definition there.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositsRepository = p1.run {
        DepositsRepositoryApi(
            get<AppConfiguration>(),
            get<ServiceGenerator>(),
            get<ApiErrorHandler>(),
            20
        )
    }
}

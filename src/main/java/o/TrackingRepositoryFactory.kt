/*
 * Koin definition for the tracking repository: it pulls a ServiceGenerator and an ApiErrorHandler
 * from the scope and constructs TrackingRepositoryApi with them.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.tracking.TrackingRepository
import com.ixvaza.repository.tracking.TrackingRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackingRepositoryFactory : Function2<Scope, ParametersHolder, TrackingRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackingRepository {
        return scope.run {
            val serviceGenerator: ServiceGenerator = get()
            val apiErrorHandler: ApiErrorHandler = get()
            // The repository is the last expression of scope.run, so it is what invoke returns.
            TrackingRepositoryApi(serviceGenerator, apiErrorHandler)
        }
    }
}

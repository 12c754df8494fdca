/*
 * Koin definition for the cards repository: it resolves a ServiceGenerator and an ApiErrorHandler
 * from the calling scope and hands both to CardsRepositoryApi.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.cards.CardsRepository
import com.ixvaza.repository.cards.CardsRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardsRepositoryFactory: Function2<Scope, ParametersHolder, CardsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): CardsRepository {
        return scope.run {
            // The explicit types pick which definitions get() resolves, and a missing one makes
            // Koin throw.
            val serviceGenerator: ServiceGenerator = get()
            val apiErrorHandler: ApiErrorHandler = get()
            CardsRepositoryApi(serviceGenerator, apiErrorHandler)
        }
    }
}

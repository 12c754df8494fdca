/*
 * Builds a QrRepository for a Koin definition. It resolves a ServiceGenerator, an ApiErrorHandler
 * and a money converter from the given scope and passes all three to a new QrRepositoryApi.
 */
package o

import o.MoneyConverter2 as MoneyConverter
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.qr.QrRepository
import com.ixvaza.repository.qr.QrRepositoryApi
import org.koin.core.scope.Scope
import support.resolve
import org.koin.core.parameter.ParametersHolder

internal object QrRepositoryFactory : (Scope, ParametersHolder) -> QrRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): QrRepository {
        val serviceGenerator: ServiceGenerator = scope.resolve(ServiceGenerator::class, null, null)
        val apiErrorHandler: ApiErrorHandler = scope.resolve(ApiErrorHandler::class, null, null)
        // The class resolved here is MoneyConverter2, because the import alias points to it.
        val moneyConverter: MoneyConverter = scope.resolve(MoneyConverter::class, null, null)
        val qrRepositoryApi = QrRepositoryApi(
            serviceGenerator,
            apiErrorHandler,
            moneyConverter
        )
        return qrRepositoryApi
    }

}

/*
 * Builds a UserRepository for a Koin definition. Besides the ServiceGenerator and ApiErrorHandler
 * used by the other repository factories, it also needs ReaderSettings from the scope. The reader
 * type is read at build time, so the repository gets the value current at that moment.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.user.UserRepository
import com.ixvaza.repository.user.UserRepositoryApi
import org.koin.core.scope.Scope
import support.resolve
import org.koin.core.parameter.ParametersHolder

internal object UserRepositoryFactory : (Scope, ParametersHolder) -> UserRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): UserRepository {
        val serviceGenerator: ServiceGenerator = scope.resolve(ServiceGenerator::class, null, null)
        val apiErrorHandler: ApiErrorHandler = scope.resolve(ApiErrorHandler::class, null, null)
        // ReaderSettings is resolved only for its readerType, which is passed as the
        // third constructor argument.
        val readerSettings: ReaderSettings = scope.resolve(ReaderSettings::class, null, null)
        // readerType is read once, when the repository is built, so later changes to
        // ReaderSettings do not reach this instance.
        val userRepositoryApi = UserRepositoryApi(
            serviceGenerator,
            apiErrorHandler,
            readerSettings.readerType
        )
        return userRepositoryApi
    }

}

/*
 * Koin definition for the staff repository: it resolves a ServiceGenerator and an ApiErrorHandler
 * from the scope and gives both to StaffRepositoryApi.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.staff.StaffRepository
import com.ixvaza.repository.staff.StaffRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StaffRepositoryFactory : Function2<Scope, ParametersHolder, StaffRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): StaffRepository {
        return scope.run {
            // get() searches this scope, and Koin throws if neither it nor its linked scopes
            // define the type.
            val serviceGenerator: ServiceGenerator = get()
            val apiErrorHandler: ApiErrorHandler = get()
            StaffRepositoryApi(serviceGenerator, apiErrorHandler)
        }
    }
}

/*
 * Koin factory function that builds a SubsidiaryRepositoryApi from the scope's service generator
 * and both error handlers, plus a file writer around the Android context; the parameters holder is
 * ignored.
 */
package o

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.core.RepositoryErrorHandler
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal object SubsidiaryRepositoryProvider : Function2<Scope, ParametersHolder, SubsidiaryRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): SubsidiaryRepository = p1.run {
        SubsidiaryRepositoryApi(
            get<ServiceGenerator>(),
            get<ApiErrorHandler>(),
            get<RepositoryErrorHandler>(),
            BitmapFileWriter2(androidContext())
        )
    }
}

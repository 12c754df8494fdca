package o

import com.model.ixvaza.config.AppConfiguration

import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

/**
 * Exposes only the transactionSummaryConfiguration part of AppConfiguration, wrapped as a
 * DataProvider.
 */
object TransactionSummaryConfigFactory : Function2<DependencyScope, ParameterHolder, DataProvider> {
    override fun invoke(scope: DependencyScope, parameterHolder: ParameterHolder): DataProvider {
        return TransactionSummaryProvider(scope.get<AppConfiguration>(AppConfiguration::class, null, null).transactionSummaryConfiguration)
    }
}

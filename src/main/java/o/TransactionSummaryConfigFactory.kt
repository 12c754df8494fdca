package o

import com.model.ixvaza.config.AppConfiguration

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope as DependencyScope

/**
 * Exposes only the transactionSummaryConfiguration part of AppConfiguration, wrapped as a
 * DataProvider.
 */
object TransactionSummaryConfigFactory : Function2<DependencyScope, ParameterHolder, DataProvider> {
    override fun invoke(scope: DependencyScope, parameterHolder: ParameterHolder): DataProvider {
        return TransactionSummaryProvider(scope.get<AppConfiguration>(AppConfiguration::class, null, null).transactionSummaryConfiguration)
    }
}

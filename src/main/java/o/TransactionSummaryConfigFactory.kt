/*
 * Koin definition that reads transactionSummaryConfiguration from AppConfiguration and wraps it in
 * a TransactionSummaryProvider, returned as the DataProvider type that CashPaymentFactory
 * requests.
 */
package o

import com.model.ixvaza.config.AppConfiguration

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TransactionSummaryConfigFactory : Function2<Scope, ParametersHolder, DataProvider> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DataProvider {
        return TransactionSummaryProvider(scope.get<AppConfiguration>(AppConfiguration::class, null, null).transactionSummaryConfiguration)
    }
}

/*
 * Koin definition for CurrencyProvider that hands back DefaultCurrencyProvider.getInstance()
 * rather than constructing one; run only wraps that call.
 */
package o

import model.DefaultCurrencyProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrencyProviderFactory : Function2<Scope, ParametersHolder, CurrencyProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CurrencyProvider {
        return run { DefaultCurrencyProvider.getInstance() }
    }
}

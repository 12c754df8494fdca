package o


import model.DefaultCurrencyProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Always returns the shared DefaultCurrencyProvider singleton rather than a new instance per
 * resolution.
 */
object CurrencyProviderFactory2 : Function2<Scope, ParametersHolder, ItemListListener> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ItemListListener {
        return DefaultCurrencyProvider.getInstance()
    }
}

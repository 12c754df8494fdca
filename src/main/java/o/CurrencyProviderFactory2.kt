package o


import model.DefaultCurrencyProvider
import org.koin.core.parameter.ParametersHolder as ParameterHolder
import org.koin.core.scope.Scope as DependencyScope

/**
 * Always returns the shared DefaultCurrencyProvider singleton rather than a new instance per
 * resolution.
 */
object CurrencyProviderFactory2 : Function2<DependencyScope, ParameterHolder, ItemListListener> {
    override fun invoke(scope: DependencyScope, parameterHolder: ParameterHolder): ItemListListener {
        return DefaultCurrencyProvider.getInstance()
    }
}

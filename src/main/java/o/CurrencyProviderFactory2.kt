package o

import kotlin.jvm.functions.Function2

import model.DefaultCurrencyProvider

/**
 * Always returns the shared DefaultCurrencyProvider singleton rather than a new instance per
 * resolution.
 */
object CurrencyProviderFactory2 : Function2<DependencyScope, ParameterHolder, ItemListListener> {
    override fun invoke(scope: DependencyScope, parameterHolder: ParameterHolder): ItemListListener {
        return DefaultCurrencyProvider.getInstance()
    }
}

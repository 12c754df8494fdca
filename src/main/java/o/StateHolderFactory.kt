package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Crea [StateHolderImpl] como [StateHolder].
 */
internal val StateHolderFactory: Function2<Scope, ParametersHolder, StateHolder> = { _, _ ->
    StateHolderImpl()
}

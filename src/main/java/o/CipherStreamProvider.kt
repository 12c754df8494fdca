package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provee el valor [SharedPrefsFacade.defaultMode].
 */
internal val CipherStreamProvider: Function2<Scope, ParametersHolder, SharedPrefsFacade.Mode> = { _, _ ->
    SharedPrefsFacade.defaultMode
}

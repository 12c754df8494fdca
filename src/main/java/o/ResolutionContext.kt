/*
 * Bundles a Koin logger, a scope and an optional parameter holder, with no behavior.
 */
package o

import org.koin.core.logger.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ResolutionContext(internal val prime: Logger, val bytes: Scope, internal val resource: ParametersHolder? = null) {

}

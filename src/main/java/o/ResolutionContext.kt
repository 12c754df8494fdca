package o

import org.koin.core.logger.Logger as ContextOwner
import org.koin.core.parameter.ParametersHolder as ContextParameters
import org.koin.core.scope.Scope as ContextScope

/**
 * resource defaults to null, so only prime and bytes must be supplied.
 */
internal class ResolutionContext(internal val prime: ContextOwner, val bytes: ContextScope, internal val resource: ContextParameters? = null) {

}

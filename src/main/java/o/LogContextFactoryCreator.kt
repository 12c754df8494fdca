/*
 * Koin definition wrapping one dependency resolved from the scope in a LogContextFactory.
 */
package o

import com.ixvaza.cps.logger.context.LogContextFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogContextFactoryCreator : Function2<Scope, ParametersHolder, LogContextFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LogContextFactory {
        // get() infers the type to resolve from the constructor's parameter.
        return LogContextFactory(p1.get())
    }
}

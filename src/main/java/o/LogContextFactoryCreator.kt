package o

import com.ixvaza.cps.logger.context.LogContextFactory

internal object LogContextFactoryCreator : Function2<Scope, ParametersHolder, LogContextFactory> {
    /**
     * Its single dependency is resolved from the scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): LogContextFactory {
        return LogContextFactory(p1.get())
    }
}

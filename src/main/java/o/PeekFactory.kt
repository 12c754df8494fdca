package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.DepositDetailViewModel as Peek

internal object PeekFactory : Function2<Scope, ParametersHolder, Peek> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Peek {
        // Ignores the scope and parameters entirely, so every call returns a new Peek.
        return Peek()
    }
}

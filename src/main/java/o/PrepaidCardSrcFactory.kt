/*
 * Creates a PrepaidCardSrc around the default TransactionRecord resolved from the scope; any
 * parameters the caller passes are ignored.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrepaidCardSrcFactory : Function2<Scope, ParametersHolder, PrepaidCardSrc> {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PrepaidCardSrc {
        return PrepaidCardSrc(
            scope.get<TransactionRecord>(TransactionRecord::class, null, null)
        )
    }
}

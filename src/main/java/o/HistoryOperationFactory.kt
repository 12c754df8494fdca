/*
 * Koin definition that builds a HistoryOperationSource for one HistoryOperation passed in at
 * lookup, together with the deposit account and login view models from the scope.
 */
package o

import com.ixvaza.model.HistoryOperation

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HistoryOperationFactory : Function2<Scope, ParametersHolder, HistoryOperationSource> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): HistoryOperationSource {
        // The caller must supply the operation as the first lookup parameter, and Koin throws if
        // it is absent.
        val operation: HistoryOperation = parameterHolder.elementAt(0, HistoryOperation::class)
        return HistoryOperationSource(
            scope.get(DepositAccountViewModel::class, null, null),
            scope.get(LoginViewModel::class, null, null),
            operation
        )
    }
}

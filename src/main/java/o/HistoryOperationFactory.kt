package o

import com.ixvaza.model.HistoryOperation

import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

/**
 * Needs the caller to supply a HistoryOperation as the first parameter; the other dependencies
 * come from the scope.
 */
object HistoryOperationFactory : Function2<DependencyScope, ParameterHolder, HistoryOperationSource> {
    override fun invoke(
        scope: DependencyScope,
        parameterHolder: ParameterHolder
    ): HistoryOperationSource {
        // Index 0 is the only parameter read, so the operation must be passed first when this is
        // resolved.
        val operation: HistoryOperation = parameterHolder.elementAt(0, HistoryOperation::class)
        return HistoryOperationSource(
            scope.get(DepositAccountViewModel::class, null, null),
            scope.get(LoginViewModel::class, null, null),
            operation
        )
    }
}

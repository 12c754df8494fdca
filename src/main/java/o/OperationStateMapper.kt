/*
 * Converts an Operation into the matching Result case, carrying over the error or the value.
 * Loading carries no data.
 */
package o

import com.ixvaza.cps.utils.operations.Operation
import common.Result

object OperationStateMapper {
    @JvmStatic
    fun <T, E> map(operation: Operation<T, E>): Result<T, E> = when (operation) {
        is Operation.Loading -> Result.Loading()
        is Operation.Error -> Result.Error(operation.error)
        is Operation.Success -> Result.Success(operation.value)
    }
}

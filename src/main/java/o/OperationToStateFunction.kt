/*
 * Exposes OperationStateMapper.map as a function object over star-projected Operation and Result
 * types.
 */
package o

import com.ixvaza.cps.utils.operations.Operation
import common.Result

object OperationToStateFunction : Function1<Operation<*,*>, Result<*,*>> {
    override fun invoke(operation: Operation<*, *>): Result<*,*> = OperationStateMapper.map(operation)

}

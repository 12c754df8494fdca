/*
 * Builds a new generic Result.Error on each call, from no input.
 */
package o

import common.Result

internal object DefaultErrorResult : () -> Result<Any, Any> {

    override fun invoke(): Result<Any, Any> {
        return Result.Error(common.ErrorModel.Generic())
    }
}

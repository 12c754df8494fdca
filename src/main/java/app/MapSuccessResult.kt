/*
 * Chains a success value into another Result; mapper's output is returned as is, so it may be
 * Error or Loading, while errors and Loading are rebuilt unchanged.
 */
package app

import common.Result
import common.Result.Error
import common.Result.Loading
import common.Result.Success

internal class MapSuccessResult<E, in T, R>(
    private val mapper: (T) -> Result<E, R>
) : (Result<E, T>) -> Result<E, R> {

    override fun invoke(p1: Result<E, T>) :Result<E, R> {
        return p1.mapResult()
    }

    private fun Result<E, T>.mapResult(): Result<E, R> {
        return when (this) {
            is Success -> mapper(this.value)
            is Error -> Error(this.error)
            is Loading -> Loading()
        }
    }
}

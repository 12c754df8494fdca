/*
 * Transforms only the error side of a Result: success values are copied into a new Success, errors
 * pass through function, and Loading becomes a fresh Loading.
 */
package app

import common.Result
import common.Result.Error
import common.Result.Loading
import common.Result.Success

internal class MapErrorResult<E, out F>(
    private val function: (E) -> F
) : (Result<E, *>) -> Result<F, *> {

    override fun invoke(p1: Result<E, *>) :Result<F, *> {
        return p1.map()
    }

    private fun Result<E, *>.map(): Result<F, *> {
        return when (this) {
            is Success -> Success(this.value)
            is Error -> Error(function(this.error))
            is Loading -> Loading()
        }
    }
}

/*
 * Applies function to Success and Error results alike, handing it the whole result, while Loading
 * short-circuits to a new Loading and never reaches function.
 */
package app

import common.Result
import common.Result.Error
import common.Result.Loading
import common.Result.Success

internal class MapNonLoadingResult<T1, T2, R2>(
    private val function: (Result<T1, T2>) -> Result<R2, T2>
) : (Result<T1, T2>) -> Result<R2, T2> {

    override fun invoke(p1: Result<T1, T2>) :Result<R2, T2> {
        return p1.mapResult()
    }

    private fun Result<T1, T2>.mapResult() : Result<R2, T2>{
        return when (this) {
            is Success -> function(this)
            is Error -> function(this)
            is Loading -> Loading()
        }
    }
}

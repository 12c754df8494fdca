/*
 * Passes a whole Success or Error result to function, which picks the LiveData to return, while
 * Loading gets LiveDataFactory.emptyLiveData() and never reaches function.
 */
package app

import common.Result
import androidx.lifecycle.LiveData
import common.Result.Error
import common.Result.Loading
import common.Result.Success

internal class ResultLiveDataSwitch<E, T, R>(
    private val function: (Result<T, R>) -> LiveData<Result<E, R>>
) : (Result<T, R>) -> LiveData<Result<E, R>> {

    override fun invoke(p1: Result<T, R>) :LiveData<Result<E, R>> {
        return p1.select()
    }

    private fun Result<T, R>.select(): LiveData<Result<E, R>> {
        return when (this) {
            is Success -> function(this)
            is Error -> function(this)
            is Loading -> LiveDataFactory.emptyLiveData()
        }
    }
}

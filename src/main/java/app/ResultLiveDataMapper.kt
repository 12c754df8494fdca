/*
 * Turns a Result into a LiveData: a success value goes to mapper, an error is rewrapped through
 * LiveDataFactory.errorLiveData, and Loading yields LiveDataFactory.emptyLiveData() without
 * calling mapper.
 */
package app

import common.Result
import androidx.lifecycle.LiveData
import common.Result.Error
import common.Result.Loading
import common.Result.Success

internal class ResultLiveDataMapper<in T, R, E>(
    private val mapper: (T) -> LiveData<Result<E, R>>
) : (Result<E, T>) -> LiveData<Result<E, R>> {

    override fun invoke(p1: Result<E, T>) :LiveData<Result<E, R>> {
        return p1.mapResult()
    }

    private fun Result<E, T>.mapResult(): LiveData<Result<E, R>> {
        return when (this) {
            is Success -> mapper(this.value)
            is Error -> LiveDataFactory.errorLiveData(this.error)
            is Loading -> LiveDataFactory.emptyLiveData()
        }
    }
}

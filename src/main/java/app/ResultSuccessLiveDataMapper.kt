/*
 * Sends the error value to mapper, which supplies a replacement LiveData, while a success value is
 * rewrapped via LiveDataFactory.successLiveData and Loading gives LiveDataFactory.emptyLiveData()
 * without calling mapper.
 */
package app

import common.Result
import androidx.lifecycle.LiveData
import common.Result.Error
import common.Result.Loading
import common.Result.Success

internal class ResultSuccessLiveDataMapper<T, R, F>(
    private val mapper: (T) -> LiveData<Result<F, R>>
) : (Result<T, R>) -> LiveData<Result<F, R>> {

    override fun invoke(p1: Result<T, R>) :LiveData<Result<F, R>> {
        return p1.mapResult()
    }

    private fun Result<T, R>.mapResult(): LiveData<Result<F, R>> {
        return when (this) {
            is Success -> LiveDataFactory.successLiveData(this.value)
            is Error -> mapper(this.error)
            is Loading -> LiveDataFactory.emptyLiveData()
        }
    }
}

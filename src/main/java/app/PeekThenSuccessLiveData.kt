/*
 * Calls consumer with the success value first, then returns LiveDataFactory.successLiveData built
 * from that same value; consumer's return value is dropped.
 */
package app

import common.Result
import androidx.lifecycle.LiveData

internal class PeekThenSuccessLiveData<E, T, V>(
    private val consumer: (T) -> V
) : (T) -> LiveData<Result<E, T>> {

    override fun invoke(p1: T) :LiveData<Result<E, T>> {
        return peekThenSuccess(p1)
    }

    private fun peekThenSuccess(value: T): LiveData<Result<E, T>> {
        consumer(value)
        return LiveDataFactory.successLiveData(value)
    }
}

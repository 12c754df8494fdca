/*
 * Calls consumer with the error value first, then returns LiveDataFactory.errorLiveData built from
 * that same value; consumer's return value is dropped.
 */
package app

import common.Result
import androidx.lifecycle.LiveData

internal class PeekThenErrorLiveData<E, T, V>(
    private val consumer: (E) -> V
) : (E) -> LiveData<Result<E, T>> {

    override fun invoke(p1: E) :LiveData<Result<E, T>> {
        return peekThenError(p1)
    }

    private fun peekThenError(value: E): LiveData<Result<E, T>> {
        consumer(value)
        return LiveDataFactory.errorLiveData(value)
    }
}

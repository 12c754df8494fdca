/*
 * Splits a LiveData of Result into separate streams, each backed by a MediatorLiveData that
 * observes the source only while the mediator itself has active observers.
 */
package app

import common.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import common.Result.Error
import common.Result.Loading
import common.Result.Success

public fun <E, T : Any> LiveData<Result<E, T>>.successValues() :LiveData<T> {
    return MediatorLiveData<T>()
        .apply {
            addSource(this@successValues) {
                // Other states are skipped, so the last success value stays current through later
                // Loading or Error results.
                if (it is Success) {
                    value = it.value
                }
            }
        }
}

public fun <E : Any, T> LiveData<Result<E, T>>.errorValues() :LiveData<E> {
    return MediatorLiveData<E>()
        .apply {
            addSource(this@errorValues) {
                if (it is Error) {
                    value = it.error
                }
            }
        }
}

public fun <E, T> LiveData<Result<E, T>>.isLoading() :LiveData<Boolean> {
    return MediatorLiveData<Boolean>()
        .apply {
            addSource(this@isLoading) {
                value = it is Loading
            }
        }
}

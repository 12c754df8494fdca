/*
 * Builds MutableLiveData objects that already hold one Operation state: success, success event,
 * loading or error. Callers get a ready LiveData without running any work. Each value is set
 * through postValue, so it reaches observers on the main thread later. It is not visible the
 * moment the function returns.
 */
package com.ixvaza.cps.utils.operations

import androidx.lifecycle.MutableLiveData

object OperationUtils {

    inline fun <E> getSuccessOperationEvent() = MutableLiveData<Operation<E, Unit>>().apply {
        postValue(
            Operation.Success.Event()
        )
    }

    inline fun <E, T> getSuccessOperation(response: T) = MutableLiveData<Operation<E, T>>().apply {
        postValue(
            Operation.Success(
                response
            )
        )
    }

    inline fun <E> getLoadingOperationEvent() = MutableLiveData<Operation<E, Unit>>().apply {
        postValue(
            Operation.Loading()
        )
    }

    /**
     * Same as the Unit variant, but the caller keeps the success type T open.
     */
    inline fun <E, T> getLoadingOperation() = MutableLiveData<Operation<E, T>>().apply {
        postValue(
            Operation.Loading()
        )
    }

    inline fun <E, T> getErrorOperation(error: E) = MutableLiveData<Operation<E, T>>().apply {
        postValue(
            Operation.Error(
                error
            )
        )
    }
}

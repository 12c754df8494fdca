package com.ixvaza.cps.utils.operations

import androidx.lifecycle.MutableLiveData

object OperationUtils {

    inline fun <reified E> getSuccessOperationEvent() = MutableLiveData<Operation<E, Unit>>().apply {
        postValue(
            Operation.Success.Event()
        )
    }

    inline fun <reified E, T> getSuccessOperation(response: T) = MutableLiveData<Operation<E, T>>().apply {
        postValue(
            Operation.Success(
                response
            )
        )
    }

    inline fun <reified E> getLoadingOperationEvent() = MutableLiveData<Operation<E, Unit>>().apply {
        postValue(
            Operation.Loading()
        )
    }

    inline fun <reified E, T> getLoadingOperation() = MutableLiveData<Operation<E, T>>().apply {
        postValue(
            Operation.Loading()
        )
    }

    inline fun <reified E, T> getErrorOperation(error: E?) = MutableLiveData<Operation<E, T>>().apply {
        postValue(
            Operation.Error(
                error
            )
        )
    }
}

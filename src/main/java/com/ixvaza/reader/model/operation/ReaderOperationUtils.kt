/*
 * Builds fresh MutableLiveData holders preloaded with one Operation state (success, loading or
 * error), always with ReaderError as the error type. Each method creates a holder, posts one value
 * and returns it, so callers can expose a ready-made result to observers.
 */
package com.ixvaza.reader.model.operation

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation

object ReaderOperationUtils {

    fun getSuccessOperationEvent(): MutableLiveData<ReaderOperation<ReaderError, Unit>> {
        val data = MutableLiveData<ReaderOperation<ReaderError, Unit>>()
        // postValue hands the value to the main thread, so the holder reads null until that runs,
        // though observers still receive it.
        data.postValue(Operation.Success.Event())
        return data
    }

    fun <T>getSuccessOperation(value: T): MutableLiveData<ReaderOperation<ReaderError, T>> {
        val data = MutableLiveData<ReaderOperation<ReaderError, T>>()
        data.postValue(Operation.Success(value))
        return data
    }

    fun getLoadingOperationEvent(): MutableLiveData<ReaderOperation<ReaderError, Unit>> {
        val data = MutableLiveData<ReaderOperation<ReaderError, Unit>>()
        data.postValue(Operation.Loading())
        return data
    }

    /**
     * Unlike the Unit variant above, the caller picks the value type, so this loading state fits
     * any result type.
     */
    fun <T>getLoadingOperation(): MutableLiveData<ReaderOperation<ReaderError, T>> {
        val data = MutableLiveData<ReaderOperation<ReaderError, T>>()
        data.postValue(Operation.Loading())
        return data
    }

    fun <T>getErrorOperation(type: ReaderErrorType, message: String): MutableLiveData<ReaderOperation<ReaderError, T>> {
        val data = MutableLiveData<ReaderOperation<ReaderError, T>>()
        data.postValue(Operation.Error(ReaderError(type,message)))
        return data
    }

    // Uses the type's string form as the error message
    fun <T>getErrorOperation(type: ReaderErrorType): MutableLiveData<ReaderOperation<ReaderError, T>> {
        val data = MutableLiveData<ReaderOperation<ReaderError, T>>()
        data.postValue(Operation.Error(ReaderError(type,type.toString())))
        return data
    }

}

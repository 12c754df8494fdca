package app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.Result

/** Live data that hold one result from the start. */
internal object LiveDataFactory {

    fun <E, T> successLiveData(value: T): LiveData<Result<E, T>> = MutableLiveData(Result.Success(value))

    fun <E, T> errorLiveData(error: E): LiveData<Result<E, T>> = MutableLiveData(Result.Error(error))

    /** Holds a loading result: there is no value or error yet. */
    fun <E, T> emptyLiveData(): LiveData<Result<E, T>> = MutableLiveData(Result.Loading())
}

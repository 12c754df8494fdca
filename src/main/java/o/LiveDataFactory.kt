/*
 * Builds MutableLiveData seeded with a Loading, Success or Error Result. Because postValue
 * delivers on the main thread later, reading value right after creation can still give null.
 */
package o

import androidx.lifecycle.MutableLiveData
import common.Result

object LiveDataFactory {
    @JvmStatic
    fun <E, T> loading(): MutableLiveData<Result<E, T>> =
        MutableLiveData<Result<E, T>>().apply { postValue(Result.Loading()) }

    @JvmStatic
    fun <E, T> success(value: T): MutableLiveData<Result<E, T>> =
        MutableLiveData<Result<E, T>>().apply { postValue(Result.Success(value)) }

    @JvmStatic
    fun <E, T> error(error: E): MutableLiveData<Result<E, T>> =
        MutableLiveData<Result<E, T>>().apply { postValue(Result.Error(error)) }
}

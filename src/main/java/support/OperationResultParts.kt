package support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import o.OperationResult2

/** The values of the successes. */
fun <E, T> LiveData<OperationResult2<E, T>>.mapData(): LiveData<T> = mapData { it }

/** The values of the successes, mapped with [transform]. */
fun <E, T, R> LiveData<OperationResult2<E, T>>.mapData(transform: (T) -> R): LiveData<R> =
    MediatorLiveData<R>().also { data ->
        data.addSource(this) { result -> if (result is OperationResult2.Success) data.value = transform(result.value) }
    }

/** Whether a result is loading. */
fun <E, T> LiveData<OperationResult2<E, T>>.mapLoading(): LiveData<Boolean> =
    map { result -> result is OperationResult2.Loading }

/** The errors of the failures. */
fun <E, T> LiveData<OperationResult2<E, T>>.mapError(): LiveData<E> =
    MediatorLiveData<E>().also { errors ->
        errors.addSource(this) { result -> if (result is OperationResult2.Error) errors.value = result.error }
    }

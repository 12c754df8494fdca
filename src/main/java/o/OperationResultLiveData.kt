package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixvaza.repository.core.RepositoryErrorLegacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import support.mapData
import support.mapError as errorsOf
import support.mapLoading as loadingOf

/** Calls [block] with each value of this LiveData and the returned LiveData, which it fills. */
fun <S, R> LiveData<S>.observeInto(block: (S, MutableLiveData<R>) -> Unit): MutableLiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> block(value, result) }
    return result
}

/** Like [observeInto], for the data of present resources only; other states are not passed on. */
@JvmName("observePresentInto")
fun <S, R> LiveData<Resource<S>>.observeInto(block: (S, MutableLiveData<R>) -> Unit): MutableLiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { resource -> if (resource != null && resource.isPresent) block(resource.data, result) }
    return result
}

/** Follows the LiveData that [function] gives for the data of each present resource. */
@JvmName("switchMapPresent")
fun <S, R> LiveData<Resource<S>>.switchMap(function: (S) -> LiveData<R>): LiveData<R> =
    observeInto<S, S> { data, present -> present.value = data }.switchMap(function)

/** The load is over without data. */
fun <T> MutableLiveData<Resource<T>>.flagDone() {
    value = Resource.empty()
}

fun <T> MutableLiveData<Resource<T>>.setLoading() {
    value = Resource.loading()
}

/** The load failed with [legacy]; posted, as repository callbacks may run off the main thread. */
fun <T> MutableLiveData<Resource<T>>.initializeWithError(legacy: RepositoryErrorLegacy) {
    postLegacyError(legacy)
}

val <T> LiveData<Resource<T>>.isNotLoading: Boolean
    get() = value?.isLoading != true

/** Maps the data of each present resource with [function]; other states keep their state. */
fun <T, R> LiveData<Resource<T>>.flatMapData(function: (T) -> Resource<R>): MutableLiveData<Resource<R>> {
    val result = MediatorLiveData<Resource<R>>()
    result.addSource(this) { resource -> if (resource != null) result.value = resource.map(function) }
    return result
}

/**
 * The resources as operation results: present data is a success, loading is loading, an error is
 * an error with its message and code, and a resource not loaded (yet) is the Loading error.
 */
fun <T> LiveData<Resource<T>>.asOperationResult(): LiveData<OperationResult2<OperationResult, T>> =
    map { resource ->
        when (resource.status) {
            Resource.Status.Present -> OperationResult2.Success(resource.data)
            Resource.Status.Loading -> OperationResult2.Loading()
            Resource.Status.Error ->
                OperationResult2.Error(OperationResult.Error(resource.error?.message, resource.error?.code))
            Resource.Status.Idle, Resource.Status.Empty -> OperationResult2.Error(OperationResult.Loading)
        }
    }

/** Maps the error of each failure with [function]; successes and loading pass unchanged. */
fun <E, F, T> LiveData<OperationResult2<E, T>>.mapFailure(function: (E) -> F): LiveData<OperationResult2<F, T>> =
    map { result ->
        when (result) {
            is OperationResult2.Success -> OperationResult2.Success(result.value)
            is OperationResult2.Error -> OperationResult2.Error(function(result.error))
            is OperationResult2.Loading -> OperationResult2.Loading()
        }
    }

/** Maps the value of each success with [function]; errors and loading pass unchanged. */
fun <E, T, R> LiveData<OperationResult2<E, T>>.mapSuccess(function: (T) -> R): LiveData<OperationResult2<E, R>> =
    flatMapSuccess { value -> OperationResult2.Success(function(value)) }

/** Replaces each success with the result of [function]; errors and loading pass unchanged. */
fun <E, T, R> LiveData<OperationResult2<E, T>>.flatMapSuccess(
    function: (T) -> OperationResult2<E, R>
): LiveData<OperationResult2<E, R>> =
    map { result ->
        when (result) {
            is OperationResult2.Success -> function(result.value)
            is OperationResult2.Error -> OperationResult2.Error(result.error)
            is OperationResult2.Loading -> OperationResult2.Loading()
        }
    }

/** Follows the LiveData that [function] gives for each success; errors and loading pass unchanged. */
fun <E, T, R> LiveData<OperationResult2<E, T>>.switchMapSuccess(
    function: (T) -> LiveData<OperationResult2<E, R>>
): LiveData<OperationResult2<E, R>> =
    switchMap { result ->
        when (result) {
            is OperationResult2.Success -> function(result.value)
            is OperationResult2.Error -> MutableLiveData(OperationResult2.Error(result.error))
            is OperationResult2.Loading -> MutableLiveData(OperationResult2.Loading())
        }
    }

/** Calls [action] with the value of each success, and passes every result on. */
fun <E, T> LiveData<OperationResult2<E, T>>.doOnSuccess(action: (T) -> Unit): LiveData<OperationResult2<E, T>> =
    map { result ->
        if (result is OperationResult2.Success) action(result.value)
        result
    }

/** Runs [block] in [scope] with a LiveData that starts loading, and returns it. */
fun <E, T> addSuspendData(
    scope: CoroutineScope,
    block: suspend (MutableLiveData<OperationResult2<E, T>>) -> Unit
): LiveData<OperationResult2<E, T>> {
    val result = MutableLiveData<OperationResult2<E, T>>(OperationResult2.Loading())
    scope.launch { block(result) }
    return result
}

/** The values of the successes (support's mapData, under the names the view models call). */
fun <E, T> LiveData<OperationResult2<E, T>>.successes(): LiveData<T> = mapData()

/** The errors of the failures. */
fun <E, T> LiveData<OperationResult2<E, T>>.failures(): LiveData<E> = errorsOf()

fun <E, T> LiveData<OperationResult2<E, T>>.mapError(): LiveData<E> = errorsOf()

/** Whether each result is loading. */
fun <E, T> LiveData<OperationResult2<E, T>>.loadingStates(): LiveData<Boolean> = loadingOf()

fun <E, T> LiveData<OperationResult2<E, T>>.mapLoading(): LiveData<Boolean> = loadingOf()

package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** addSuspendData for operation results: [block] runs in [scope] whether or not anything observes the result. */
fun <T> detachedCoroutine(
    scope: CoroutineScope,
    block: suspend MutableLiveData<OperationResult2<OperationResult, T>>.() -> Unit,
): LiveData<OperationResult2<OperationResult, T>> = addSuspendData(scope, block)

/** mapSuccess under the name the reader update mappers call. */
fun <E, T, R> LiveData<OperationResult2<E, T>>.map(transform: (T) -> R): LiveData<OperationResult2<E, R>> =
    mapSuccess(transform)

/** doOnSuccess under the name the reader update mappers call. */
fun <E, T> LiveData<OperationResult2<E, T>>.onOperation(action: (T) -> Unit): LiveData<OperationResult2<E, T>> =
    doOnSuccess(action)

package o

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns at once; the LiveData starts as Loading and the block, launched on scope, posts later
 * results.
 */
fun <E, T> liveResult(
    scope: CoroutineScope,
    function: suspend ResultLiveData<OperationResult<E, T>>.() -> Unit
): LiveData<OperationResult<E, T>> {
    val result = ResultLiveData<OperationResult<E, T>>(OperationResult.Loading())
    scope.launch { function(result) }
    return result
}

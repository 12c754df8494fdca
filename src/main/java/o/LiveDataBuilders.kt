package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Returns at once; the LiveData starts as Loading and the block, launched on scope, posts later
 * results.
 */
fun <E, T> liveResult(
    scope: CoroutineScope,
    function: suspend ResultLiveData<OperationResult2<E, T>>.() -> Unit
): LiveData<OperationResult2<E, T>> {
    val result = ResultLiveData<OperationResult2<E, T>>(OperationResult2.Loading())
    scope.launch { function(result) }
    return result
}

/**
 * Builds LiveData whose values a coroutine posts.
 */
object LiveDataBuilders {
    /** Returns at once; the block, launched on scope, posts the values. */
    fun <T> launchLiveData(scope: CoroutineScope, block: suspend MutableLiveData<T>.() -> Unit): LiveData<T> {
        val result = MutableLiveData<T>()
        scope.launch { block(result) }
        return result
    }

    fun <T> liveData(scope: CoroutineScope, block: suspend MutableLiveData<T>.() -> Unit): LiveData<T> =
        launchLiveData(scope, block)

    /** The library's liveData builder: the block runs while the LiveData is observed. */
    @JvmStatic
    fun <T> liveData(context: CoroutineContext, block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> =
        androidx.lifecycle.liveData(context, block = block)
}

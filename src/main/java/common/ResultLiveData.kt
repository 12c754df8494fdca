package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] in [scope] with a new live data as receiver, and returns that live data. */
fun <T> liveData(scope: CoroutineScope, block: suspend MutableLiveData<T>.() -> Unit): LiveData<T> {
    val data = MutableLiveData<T>()
    scope.launch { data.block() }
    return data
}

/** Runs [block] in this scope with a new live data as receiver, and returns that live data. */
@JvmName("scopeLiveData")
fun <T> CoroutineScope.liveData(block: suspend MutableLiveData<T>.() -> Unit): LiveData<T> =
    liveData(this, block)

/** Maps the value of each success with [transform]; errors and loading pass unchanged. */
fun <E, T, R> LiveData<Result<E, T>>.mapSuccess(transform: (T) -> R): LiveData<Result<E, R>> =
    map { result ->
        when (result) {
            is Result.Success -> Result.Success(transform(result.value))
            is Result.Error -> result
            is Result.Loading -> result
        }
    }

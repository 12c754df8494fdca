package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.CoroutineScope

/** Returns at once; the block, launched on [scope], posts the values. */
fun <T> launchLiveData(scope: CoroutineScope, block: suspend MutableLiveData<T>.() -> Unit): LiveData<T> =
    LiveDataBuilders.launchLiveData(scope, block)

/** Returns at once; the block, launched on this scope, posts the values. */
@JvmName("scopeLaunchLiveData")
fun <T> CoroutineScope.launchLiveData(block: suspend MutableLiveData<T>.() -> Unit): LiveData<T> =
    LiveDataBuilders.launchLiveData(this, block)

/** The response as a result: its data as success, its error mapped with [onError]. */
fun <E, T, F> RepositoryResponse<E, T>.toLCE(onError: (RepositoryResponse.Error<E, T>) -> F): LCE<F, T> =
    common.toResult(this, onError) { it }

/** The error as the screens tell it; a refused session runs [onAuthenticationError]. */
fun <S> RepositoryResponse.Error<TextTriple, S>.toServiceError(onAuthenticationError: () -> Unit): ServiceError =
    common.toErrorModel(this, onAuthenticationError)

package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult2

/** A repository response as an operation result: the error mapped with [onError], the data with [onSuccess]. */
fun <E, T, F, R> RepositoryResponse<E, T>.toOperationResult(
    onError: (RepositoryResponse.Error<E, T>) -> F,
    onSuccess: (T) -> R,
): OperationResult2<F, R> =
    when (this) {
        is RepositoryResponse.Success -> OperationResult2.Success(onSuccess(data))
        is RepositoryResponse.Error -> OperationResult2.Error(onError(this))
    }

/** Calls [action] with the error of each failure, and passes every result on. */
fun <E, T> LiveData<OperationResult2<E, T>>.onFailure(action: (E) -> Unit): LiveData<OperationResult2<E, T>> =
    map { result ->
        if (result is OperationResult2.Error) action(result.error)
        result
    }

package common

import androidx.lifecycle.LiveData
import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult2
import o.TextTriple
import o.mapSuccess

/** A repository response as an operation result: the error mapped with [onError], the data of a success as it is. */
fun <E, T, F> toOperationResult(
    response: RepositoryResponse<E, T>,
    onError: (RepositoryResponse.Error<E, T>) -> F,
): OperationResult2<F, T> = response.toOperationResult(onError) { it }

/**
 * The error of a failed call as the service gives it: the server's own error as it came, an unreadable answer
 * with its message, no detail for an unreachable server; a refused session runs [onAuthenticationError] first.
 */
fun <S> toOperationError(error: RepositoryResponse.Error<TextTriple, S>, onAuthenticationError: () -> Unit): TextTriple =
    when (error) {
        is RepositoryResponse.Error.Request -> error.error
        is RepositoryResponse.Error.Response -> TextTriple(access = error.message)
        is RepositoryResponse.Error.IO -> TextTriple()
        is RepositoryResponse.Error.Authentication -> {
            onAuthenticationError()
            TextTriple()
        }
    }

/** Maps the value of each success of [source] with [function]; errors and loading pass unchanged. */
fun <E, T, R> transform(source: LiveData<OperationResult2<E, T>>, function: (T) -> R): LiveData<OperationResult2<E, R>> =
    source.mapSuccess(function)

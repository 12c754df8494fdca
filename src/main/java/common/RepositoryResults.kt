package common

import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

/** Turns a repository response into a result, mapping its error with [onError] and its data with [onSuccess]. */
fun <E, T, F, R> toResult(
    response: RepositoryResponse<E, T>,
    onError: (RepositoryResponse.Error<E, T>) -> F,
    onSuccess: (T) -> R,
): Result<F, R> =
    when (response) {
        is RepositoryResponse.Success -> Result.Success(onSuccess(response.data))
        is RepositoryResponse.Error -> Result.Error(onError(response))
    }

@JvmName("responseToResult")
fun <E, T, F, R> RepositoryResponse<E, T>.toResult(
    onError: (RepositoryResponse.Error<E, T>) -> F,
    onSuccess: (T) -> R,
): Result<F, R> = toResult(this, onError, onSuccess)

fun <E, T, F> RepositoryResponse<E, T>.toResult(onError: (RepositoryResponse.Error<E, T>) -> F): Result<F, T> =
    toResult(this, onError) { it }

fun <E, T, F> RepositoryResponse<E, T>.handleData(onError: (RepositoryResponse.Error<E, T>) -> F): Result<F, T> =
    toResult(this, onError) { it }

fun <E, T, F> RepositoryResponse<E, T>.map(onError: (RepositoryResponse.Error<E, T>) -> F): Result<F, T> =
    toResult(this, onError) { it }

/**
 * The error model of a failed call: the server's own error keeps its message and detail, an
 * unreachable server is a network error, and a refused session runs [onAuthenticationError].
 */
fun <S> toErrorModel(error: RepositoryResponse.Error<TextTriple, S>, onAuthenticationError: (() -> Unit)?): ErrorModel =
    when (error) {
        is RepositoryResponse.Error.Request -> ErrorModel.Custom(error.error.access, error.error.amendment)
        is RepositoryResponse.Error.Response -> ErrorModel.HttpFailure(error.message)
        is RepositoryResponse.Error.IO -> ErrorModel.Network
        is RepositoryResponse.Error.Authentication -> {
            onAuthenticationError?.invoke()
            ErrorModel.Generic()
        }
    }

@JvmName("errorToErrorModel")
fun <S> RepositoryResponse.Error<TextTriple, S>.toErrorModel(onAuthenticationError: () -> Unit): ErrorModel =
    toErrorModel(this, onAuthenticationError)

fun <S> RepositoryResponse.Error<TextTriple, S>.handleRepositoryError(onAuthenticationError: () -> Unit): ErrorModel =
    toErrorModel(this, onAuthenticationError)

/**
 * The share service's error mapping: every unsuccessful response is an o.OperationResult.Failure (what the
 * share screen shows its dialog for); a refused session runs [onAuthenticationError] first.
 */
fun <S> RepositoryResponse.Error<TextTriple, S>.mapUnsuccessfulResponse(onAuthenticationError: () -> Unit): o.OperationResult =
    when (this) {
        is RepositoryResponse.Error.Request -> o.OperationResult.Failure(description = error.message, title = error.title)
        is RepositoryResponse.Error.Response -> o.OperationResult.Failure(description = message)
        is RepositoryResponse.Error.IO -> o.OperationResult.Failure(reason = reason)
        is RepositoryResponse.Error.Authentication -> {
            onAuthenticationError()
            o.OperationResult.Failure(reason = com.telvavel.ixvaza.responseAdapter.IOFailureReason.Authentication)
        }
    }

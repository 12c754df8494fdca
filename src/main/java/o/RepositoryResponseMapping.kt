/*
 * Converts repository responses into the app's OperationResult types, either through mappers the
 * caller passes in or by a fixed mapping of error kinds.
 */
package o

import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import com.ixvaza.repository.core.RepositoryResponse

/**
 * Each branch hands the typed response to its own mapper and wraps what it returns, so a success
 * never reaches onError.
 */
fun <RE, SE, T, Q> RepositoryResponse<RE, T>.mapResponse(
    onError: (RepositoryResponse.Error<RE, T>) -> SE,
    onSuccess: (RepositoryResponse.Success<RE, T>) -> Q
): OperationResult2<SE, Q> =
    when (this) {
        is RepositoryResponse.Success<RE, T> -> OperationResult2.Success(onSuccess(this))
        is RepositoryResponse.Error<RE, T> -> OperationResult2.Error(onError(this))
    }

/**
 * Request errors keep the title and message of their TextTriple, IO errors keep their reason, and
 * Response errors give an Error with no details.
 */
fun <S> RepositoryResponse.Error<TextTriple, S>.toOperationResult(
    onAuthentication: (() -> Unit)? = null
): OperationResult =
    when (this) {
        is RepositoryResponse.Error.Request<TextTriple, S> ->
            OperationResult.Error(errorTitle = error.title, errorMessage = error.message)

        is RepositoryResponse.Error.Response -> OperationResult.Error()

        is RepositoryResponse.Error.IO -> OperationResult.Error(reason = reason)

        is RepositoryResponse.Error.Authentication -> {
            // The callback runs before the error is returned and is skipped when none is given.
            onAuthentication?.invoke()
            OperationResult.Error(reason = IOFailureReason.Authentication)
        }
    }

/** toOperationResult under the names the feature services call. */
fun <S> RepositoryResponse.Error<TextTriple, S>.toOperationError(onAuthentication: (() -> Unit)? = null): OperationResult =
    toOperationResult(onAuthentication)

/**
 * Delegates unchanged, so it behaves exactly like toOperationResult.
 */
fun <S> RepositoryResponse.Error<TextTriple, S>.captureAndHandleError(onAuthentication: (() -> Unit)? = null): OperationResult =
    toOperationResult(onAuthentication)

/** The error mapped with [onError], the data of a success passed on as it is. */
fun <E, T, F> RepositoryResponse<E, T>.fold(onError: (RepositoryResponse.Error<E, T>) -> F): OperationResult2<F, T> =
    mapResponse(onError) { it.data }

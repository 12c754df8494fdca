package o

import com.ixvaza.repository.core.RepositoryResponse

/**
 * Turns repository answers into an OperationResult.
 */
object ErrorHandling {
    /** The error as an OperationResult; an authentication error runs [onAuthentication] first. */
    fun <S> handleError(error: RepositoryResponse.Error<TextTriple, S>, onAuthentication: () -> Unit): OperationResult =
        error.toOperationResult(onAuthentication)

    /** Success for a successful answer, else what [errorMapper] makes of the error. */
    fun <E, S> mapResponse(
        response: RepositoryResponse<E, S>,
        errorMapper: (RepositoryResponse.Error<E, S>) -> OperationResult
    ): OperationResult = when (response) {
        is RepositoryResponse.Success -> OperationResult.Success
        is RepositoryResponse.Error -> errorMapper(response)
    }
}

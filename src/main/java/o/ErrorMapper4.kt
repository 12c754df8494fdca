package o

import com.ixvaza.repository.core.RepositoryResponse

/**
 * Maps a repository error to an OperationResult, giving it the loader so an expired session can
 * end the login.
 */
internal class ErrorMapper4(private val loader: SubsidiaryAccountLoader) : (RepositoryResponse.Error<TextTriple, KeyBundle>) -> OperationResult {
    override fun invoke(error: RepositoryResponse.Error<TextTriple, KeyBundle>): OperationResult {
        return ErrorHandling.handleError(error, SessionExpiryHandler(loader))
    }
}

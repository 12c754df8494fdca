package o

import com.telvavel.ixvaza.model.AccountInfo
import com.ixvaza.repository.core.RepositoryResponse
import common.ErrorModel as ResponseError
import common.toErrorModel as toResponseError

/**
 * Every repository error becomes a ResponseError, with null passed as the second argument.
 */
val ErrorMapper: (RepositoryResponse.Error<TextTriple, AccountInfo>) -> ResponseError = {
    toResponseError(it, null)
}

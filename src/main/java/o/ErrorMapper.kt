/*
 * Turns a failed repository response into an error result, passing null to toOperationResult.
 */
package o

import com.telvavel.ixvaza.model.AccountInfo
import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult as ResponseError

val ErrorMapper: (RepositoryResponse.Error<TextTriple, AccountInfo>) -> ResponseError = {
    it.toOperationResult(null)
}

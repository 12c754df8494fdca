/*
 * Converts a repository error over reader configuration updates into an OperationResult, giving
 * toOperationResult a session-expiry callback bound to the service.
 */
package com.ixvaza.featureReaderConfig.service

import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import o.OperationResult
import o.TextTriple
import o.toOperationResult

internal class UpdateErrorToResultMapper(private val service: ReaderUpdateStatusFeatureService) :
    (RepositoryResponse.Error<TextTriple, List<ReaderConfigurationUpdate>>) -> OperationResult {
    /**
     * Only the error's list type and callback class differ from the reader-list mappers.
     */
    override fun invoke(it: RepositoryResponse.Error<TextTriple, List<ReaderConfigurationUpdate>>): OperationResult {
        // The expiry action runs only for an authentication error.
        return it.toOperationResult(ExpireSessionOnUpdateErrorAction(service))
    }
}

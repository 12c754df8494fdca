/*
 * Maps a repository error over a reader-info list to an OperationResult, handing toOperationResult
 * a session-expiry callback bound to the given service.
 */
package com.ixvaza.featureReaderConfig.service

import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult
import common.ReaderInfo
import o.TextTriple
import o.toOperationResult

internal class ErrorToOperationResultMapper(private val service: ReaderUpdateStatusFeatureService) :
    (RepositoryResponse.Error<TextTriple, List<ReaderInfo>>) -> OperationResult {
    /**
     * Builds a fresh callback per call, holding only the service.
     */
    override fun invoke(
        it: RepositoryResponse.Error<TextTriple, List<ReaderInfo>>,
    ): OperationResult {
        // The expiry action runs only for an authentication error.
        return it.toOperationResult(ExpireSessionOnErrorAction(service))
    }
}

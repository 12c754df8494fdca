/*
 * Converts a repository error over a reader-info list into an OperationResult, supplying
 * toOperationResult an ExpireSessionOnStatusErrorAction bound to this service.
 */
package com.ixvaza.featureReaderConfig.service

import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult
import common.ReaderInfo
import o.TextTriple
import o.toOperationResult

internal class StatusErrorToResultMapper(private val service: ReaderUpdateStatusFeatureService) :
    (RepositoryResponse.Error<TextTriple, List<ReaderInfo>>) -> OperationResult {
    override fun invoke(it: RepositoryResponse.Error<TextTriple, List<ReaderInfo>>): OperationResult {
        // A new callback object is built per call.
        return it.toOperationResult(ExpireSessionOnStatusErrorAction(service))
    }
}

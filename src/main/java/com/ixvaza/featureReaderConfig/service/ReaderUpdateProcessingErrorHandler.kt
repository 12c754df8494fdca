/*
 * Turns a failed processing-state write from setReaderUpdateProcessing into an OperationResult,
 * passing captureAndHandleError a callback that expires the session through the service's
 * authService.
 */
package com.ixvaza.featureReaderConfig.service

import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult
import o.TextTriple
import o.captureAndHandleError

internal class ReaderUpdateProcessingErrorHandler(private val service: ReaderUpdateFeatureService) : (RepositoryResponse.Error<TextTriple, Unit>) -> OperationResult {
  override fun invoke(error: RepositoryResponse.Error<TextTriple, Unit>): OperationResult {
    return error.captureAndHandleError(ReaderUpdateProcessingSessionExpiry(service))
  }
}

/*
 * Turns a failed fetch from getReaderUpdateData into an OperationResult, giving
 * captureAndHandleError a callback that expires the session.
 */
package com.ixvaza.featureReaderConfig.service

import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import o.OperationResult
import o.TextTriple
import o.captureAndHandleError

/**
 * Its error type has to match the cast in getReaderUpdateData for fold to accept it.
 */
internal class ReaderUpdateFetchErrorHandler(private val service: ReaderUpdateFeatureService) : (RepositoryResponse.Error<TextTriple, ReaderConfigurationUpdate>) -> OperationResult {
  override fun invoke(error: RepositoryResponse.Error<TextTriple, ReaderConfigurationUpdate>): OperationResult {
    return error.captureAndHandleError(ReaderUpdateFetchSessionExpiry(service))
  }
}

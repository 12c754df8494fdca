/*
 * Maps a repository error response to an ErrorModel through handleRepositoryError, passing in a
 * callback that expires the service's session.
 */
package com.ixvaza.featureReaderConfig.service

import com.ixvaza.repository.core.RepositoryResponse
import common.ErrorModel
import o.TextTriple
import common.handleRepositoryError

internal class `ReaderUpdateStatusFeatureService$4$5$5`(private val service: ReaderUpdateStatusFeatureService) : (RepositoryResponse.Error<TextTriple, Unit>) -> ErrorModel {
    /**
     * A new session-expiring callback is built for each error, and each one holds the same
     * service.
     */
    override fun invoke(p1: RepositoryResponse.Error<TextTriple, Unit>): ErrorModel = p1.handleRepositoryError(`ReaderUpdateStatusFeatureService$4$5$5$3`(service))
}

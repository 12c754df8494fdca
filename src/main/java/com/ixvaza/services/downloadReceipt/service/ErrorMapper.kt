/*
 * Maps repository errors for receipt downloads to service errors through toErrorModel, giving it a
 * callback that can expire the session.
 */
package com.ixvaza.services.downloadReceipt.service

import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.services.downloadReceipt.model.Receipt

import o.TextTriple as ApiError
import common.toErrorModel
import o.ServiceError

internal class ErrorMapper(
    private val service: DownloadReceiptServiceImpl
) : Function1<RepositoryResponse.Error<ApiError, Receipt>, ServiceError> {
    override fun invoke(e: RepositoryResponse.Error<ApiError, Receipt>): ServiceError = mapError(e)

    fun mapError(e: RepositoryResponse.Error<ApiError, Receipt>): ServiceError {
        // A new ExpireSessionAction is built for each error, bound to this service.
        return toErrorModel(e, ExpireSessionAction(service))
    }
}

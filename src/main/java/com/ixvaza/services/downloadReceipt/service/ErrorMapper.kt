package com.ixvaza.services.downloadReceipt.service

import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.services.downloadReceipt.model.Receipt

import o.ApiError
import o.ResponseMapping
import o.ServiceError

internal class ErrorMapper(
    private val service: DownloadReceiptServiceImpl
) : Function1<RepositoryResponse.Error<ApiError, Receipt>, ServiceError> {
    override fun invoke(e: RepositoryResponse.Error<ApiError, Receipt>): ServiceError = mapError(e)

    fun mapError(e: RepositoryResponse.Error<ApiError, Receipt>): ServiceError {
        return ResponseMapping.toServiceError(e, ExpireSessionAction(service))
    }
}

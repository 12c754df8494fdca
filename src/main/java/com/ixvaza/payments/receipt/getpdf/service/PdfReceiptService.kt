package com.ixvaza.payments.receipt.getpdf.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.getpdf.GetPdfReceiptService
import com.ixvaza.payments.receipt.getpdf.model.PdfReceipt
import com.ixvaza.payments.receipt.getpdf.persistence.PdfDecoder
import com.ixvaza.payments.receipt.getpdf.repository.PdfReceiptRepositoryApi
import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import common.liveData
import common.toResult
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import support.OperationOutcome

/** Downloads the PDF receipt of a transaction and stores it as a file through [PdfDecoder]. */
class PdfReceiptService(
    private val authService: AuthService,
    private val repository: PdfReceiptRepositoryApi,
    private val decoder: PdfDecoder,
    private val scope: CoroutineScope
) : GetPdfReceiptService {

    override fun getPdfReceipt(transactionId: String): LiveData<OperationOutcome<OperationResult, PdfReceipt>> =
        scope.liveData {
            postValue(common.Result.Loading())
            postValue(repository.getPdfReceipt(transactionId).toResult(::toOperationResult) { body ->
                PdfReceipt(decoder.decode(transactionId, body.byteStream()))
            })
        }

    private fun toOperationResult(error: RepositoryResponse.Error<Unit, *>): OperationResult =
        when (error) {
            is RepositoryResponse.Error.Request -> OperationResult.Error()
            is RepositoryResponse.Error.Response -> OperationResult.Error(errorMessage = error.message)
            is RepositoryResponse.Error.IO -> OperationResult.Error(reason = error.reason)
            is RepositoryResponse.Error.Authentication -> {
                authService.expireSession()
                OperationResult.Error(reason = IOFailureReason.Authentication)
            }
        }
}

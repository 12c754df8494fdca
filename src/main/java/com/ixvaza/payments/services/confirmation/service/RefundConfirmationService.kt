/*
 * Confirms a refund transaction through the repository and exposes the outcome as LiveData
 * launched in the injected coroutine scope. The request is mapped into the repository payload,
 * errors in the response are converted with ErrorToConfirmMapper, success is reduced to Unit, and
 * the single result is posted.
 */
package com.ixvaza.payments.services.confirmation.service

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.confirmation.model.ConfirmTransactionRequest
import com.ixvaza.payments.services.confirmation.model.ConfirmationRequestMapper
import com.ixvaza.payments.services.confirmation.repository.TransactionConfirmRepository
import com.ixvaza.payments.services.confirmation.service.utils.ConfirmServiceError

import kotlinx.coroutines.CoroutineScope

import o.LiveDataBuilders
import o.OperationResult2
import o.mapResponse

class RefundConfirmationService(
    internal val authService: AuthService,
    private val transactionConfirmRepository: TransactionConfirmRepository,
    private val coroutineScope: CoroutineScope
) : TransactionConfirmService {

    // Runs the confirmation in the service scope and posts the mapped result.
    override fun confirmTransaction(request: ConfirmTransactionRequest) = LiveDataBuilders.launchLiveData<OperationResult2<ConfirmServiceError, Unit>>(coroutineScope) {
        // The reference number is passed separately, alongside the mapped request body.
        val result = transactionConfirmRepository.confirmTransaction(
            request.refNumber,
            ConfirmationRequestMapper.mapConfirmationRequest(request))
            .let {repositoryResponse ->
                repositoryResponse.mapResponse(ErrorToConfirmMapper(this@RefundConfirmationService)) { }
            }
        postValue(result)
    }
}

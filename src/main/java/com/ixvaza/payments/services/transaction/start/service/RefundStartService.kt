/*
 * Starts a refund: the generic start request is reshaped into a refund request carrying this
 * service's session id, sent through the repository inside the given coroutine scope, and the
 * outcome is exposed as LiveData. A successful response becomes TransactionInfo using the currency
 * from the original request.
 */
package com.ixvaza.payments.services.transaction.start.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.transaction.start.model.RefundStartRequest
import com.ixvaza.payments.services.transaction.start.model.StartTransactionRequest
import com.ixvaza.payments.services.transaction.start.model.TransactionInfo
import com.ixvaza.payments.services.transaction.start.model.TransactionStartRequest
import com.ixvaza.payments.services.transaction.start.model.extension.convertToTransactionInfo
import com.ixvaza.payments.services.transaction.start.repository.RefundStartRepositoryApi
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import o.OperationResult2
import o.launchLiveData
import o.mapSuccess
import o.toOperationError
import o.fold

class RefundStartService(
    private val sessionId: String,
    private val authService: AuthService,
    private val repositoryApi: RefundStartRepositoryApi,
    private val scope: CoroutineScope) : TransactionStartService {
    /**
     * Callers observe the returned LiveData, whose value arrives only after the repository call in
     * the launched block finishes; the success mapping then reuses the caller's currency.
     */
    override fun startTransaction(request: TransactionStartRequest): LiveData<OperationResult2<OperationResult, TransactionInfo>> {
        return launchLiveData(scope) {
            val response = repositoryApi.startRefund(mapForRefund(request))
            // Failed responses are mapped with a callback that expires the auth session
            postValue(response.fold { error -> error.toOperationError { authService.expireSession() } })
        }.mapSuccess { it.convertToTransactionInfo(request.currency) }
    }

    /**
     * Only the card BIN and AID and the device serial are copied out of the incoming request; the
     * sale cart passes through unchanged, and the session id comes from the constructor.
     */
    private fun mapForRefund(request: TransactionStartRequest): RefundStartRequest {
        return RefundStartRequest(
            sessionId,
            request.saleCart,
            StartTransactionRequest.CardData(request.cardData.bin, request.cardData.aid),
            StartTransactionRequest.Device(request.device.serial)
        )
    }
}

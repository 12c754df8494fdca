/*
 * Starts a refund through the secure start flow. A generic start request is rebuilt as a refund
 * request stamped with this service's request id. It is then sent through the repository inside
 * the given coroutine scope, and the response becomes a success-or-error result. On success the
 * DTO is converted to encrypted transaction info; on error the mapping can expire the auth
 * session.
 */
package com.ixvaza.payments.services.transaction.start.secure.service

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.transaction.start.secure.extension.convertToEncryptedTransactionInfo
import com.ixvaza.payments.services.transaction.start.secure.model.EncryptedTransactionInfo
import com.ixvaza.payments.services.transaction.start.secure.model.SecureRefundStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.SecureStartTransactionRequest
import com.ixvaza.payments.services.transaction.start.secure.model.SecureTransactionStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.dto.EncryptedTransactionInfoDto
import com.ixvaza.payments.services.transaction.start.secure.repository.SecureRefundStartRepositoryApi

import kotlinx.coroutines.CoroutineScope

import common.ErrorModel
import common.Result
import common.liveData
import common.mapSuccess
import common.toErrorModel
import common.toResult

/**
 * requestId is fixed per instance, so every refund started by the same service object carries the
 * same id.
 */
class SecureRefundStartService(
    private val requestId: String,
    private val authService: AuthService,
    private val repositoryApi: SecureRefundStartRepositoryApi,
    private val scope: CoroutineScope
) : SecureTransactionStartService {
    override fun startTransaction(
        request: SecureTransactionStartRequest
    ): LiveData<Result<ErrorModel, EncryptedTransactionInfo>> {
        // The block posts one result, and the success side is mapped afterwards, so callers see
        // the converted info and never the repository DTO.
        return liveData(scope) {
            repositoryApi.startRefund(
                mapForSecureRefund(request)
            ).let { response ->
                toResult(
                    response,
                    // the error mapping gets a callback that expires the session
                    { error -> toErrorModel(error) { authService.expireSession() } },
                    { it }
                )
            }.also { postValue(it) }
        }.mapSuccess(EncryptedTransactionInfoDto::convertToEncryptedTransactionInfo)
    }

    /**
     * Only the total amount is copied from billing info, and the three client id fields are copied
     * into a new ClientId; cart and tip pass through as given.
     */
    private fun mapForSecureRefund(request: SecureTransactionStartRequest) =
        SecureRefundStartRequest(
            requestId,
            SecureStartTransactionRequest.BillingInfo(request.billingInfo.totalAmount),
            SecureStartTransactionRequest.ClientId(
                request.clientId.applicationName,
                request.clientId.applicationVersion,
                request.clientId.fingerprintId
            ),
            request.cart,
            request.tipAmount
        )
}

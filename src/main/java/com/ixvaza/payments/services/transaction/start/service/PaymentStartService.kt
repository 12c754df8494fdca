/*
 * Starts a payment transaction and exposes the outcome as LiveData. The request is reduced to a
 * PaymentStartRequest and sent through the repository inside the injected coroutine scope. The
 * response is folded with PaymentErrorMapper and posted, and successful DTOs then become
 * TransactionInfo through TransactionInfoMapper. authService is internal so that SessionExpirer
 * can reach it through this service.
 */
package com.ixvaza.payments.services.transaction.start.service

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.transaction.start.model.PaymentStartRequest
import com.ixvaza.payments.services.transaction.start.model.StartTransactionRequest
import com.ixvaza.payments.services.transaction.start.model.TransactionInfo
import com.ixvaza.payments.services.transaction.start.model.TransactionStartRequest
import com.ixvaza.payments.services.transaction.start.repository.PaymentStartRepositoryApi

import kotlinx.coroutines.CoroutineScope

import o.OperationResult
import o.OperationResult2
import o.fold
import o.launchLiveData
import o.mapSuccess

class PaymentStartService(
    internal val authService: AuthService,
    private val repository: PaymentStartRepositoryApi,
    private val scope: CoroutineScope,
) : TransactionStartService {
    override fun startTransaction(request: TransactionStartRequest): LiveData<OperationResult2<OperationResult, TransactionInfo>> {

        // The block runs in scope and publishes its single result through postValue.
        return launchLiveData(scope) {
            // Errors are mapped with this same instance, so any session expiry goes to this
            // service's authService.
            repository.startPayment(mapForPayment(request))
                .fold(PaymentErrorMapper(this@PaymentStartService)).let { operationResult ->
                postValue(operationResult)
            }
        }.mapSuccess(TransactionInfoMapper(request)) // converts the DTO of a successful result
    }

    /**
     * Only saleCart, tipAmount, the card bin and aid, and the device serial are sent.
     * request.currency is used later by TransactionInfoMapper instead.
     */
    private fun mapForPayment(request: TransactionStartRequest) =
        with(request) {
            PaymentStartRequest(
                saleCart = saleCart,
                cardData = request.cardData.let {
                    StartTransactionRequest.CardData(
                        bin = it.bin,
                        aid = it.aid,
                    )
                },
                device = request.device.let {
                    StartTransactionRequest.Device(
                        serial = it.serial
                    )
                },
                tipAmount = tipAmount
            )
        }
}

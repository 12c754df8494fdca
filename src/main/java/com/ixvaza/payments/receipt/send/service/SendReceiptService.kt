/*
 * Sends a receipt through the repository inside the injected coroutine scope and returns the
 * outcome as LiveData. Failures become ServiceError values whose callback can expire the
 * authentication session.
 */
package com.ixvaza.payments.receipt.send.service

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.send.api.models.SendReceiptRequest
import com.ixvaza.payments.receipt.send.repository.SendReceiptRepository

import kotlinx.coroutines.CoroutineScope

import o.LCE
import o.ServiceError
import o.launchLiveData
import o.toLCE
import o.toServiceError

class SendReceiptService(
    private val authService: AuthService,
    private val repository: SendReceiptRepository,
    private val coroutineScope: CoroutineScope
) {

    fun sendReceipt(sendReceiptRequest: SendReceiptRequest): LiveData<LCE<ServiceError, Unit>> {
        return launchLiveData(coroutineScope) {
            // The reference number is read from the request itself, so both arguments always
            // describe the same receipt.
            val response = repository.sendReceipt(sendReceiptRequest.refNumber, sendReceiptRequest)
            // Errors are mapped with a callback that expires the current session when needed
            postValue(response.toLCE({ error -> error.toServiceError { authService.expireSession() } }))
        }
    }
}

/*
 * Turns a shareable-receipt request into LiveData built on the injected scope: it posts Loading,
 * then the repository result with its error side mapped by ShareErrorMapper, which holds this
 * service to reach authService for session expiry.
 */
package com.ixvaza.payments.receipt.share.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import com.ixvaza.payments.receipt.share.repository.ReceiptShareRepository
import kotlinx.coroutines.CoroutineScope
import o.OperationResult as ErrorModel
import common.Result
import common.liveData
import common.map

class ReceiptShareService(
    internal val authService: AuthService,
    private val repository: ReceiptShareRepository,
    private val scope: CoroutineScope
) {
    fun getShareableReceipt(request: ReceiptShareRequest): LiveData<Result<ErrorModel, ShareableReceipt>> {
        return scope.liveData {
            // Posted first so observers can show progress until the repository call returns.
            postValue(Result.Loading())
            postValue(
                repository.getShareableReceipt(request)
                    .map(ShareErrorMapper(this@ReceiptShareService))
            )
        }
    }
}

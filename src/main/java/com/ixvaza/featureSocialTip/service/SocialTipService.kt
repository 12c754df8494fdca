/*
 * Fetches a tip summary for an amount and scale from the repository inside the given coroutine
 * scope and returns the outcome as LiveData. Errors pass through TipErrorMapper, which gives the
 * service to ExpireSessionAction so the action can reach authService; that is why authService is
 * internal.
 */
package com.ixvaza.featureSocialTip.service

import androidx.lifecycle.LiveData

import com.ixvaza.featureSocialTip.api.model.TransactionSummary
import com.ixvaza.featureSocialTip.repository.SocialTipRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService

import kotlinx.coroutines.CoroutineScope

import common.OperationResult
import common.ErrorModel
import o.launchLiveData
import common.toOperationResult

internal class SocialTipService(
    internal val authService: AuthService,
    private val repository: SocialTipRepository,
    private val scope: CoroutineScope
) {
    // Posts the repository result, with error responses mapped to an ErrorModel.
    fun getTip(amount: Double, scale: Int): LiveData<OperationResult<ErrorModel, TransactionSummary>> =
        scope.launchLiveData<OperationResult<ErrorModel, TransactionSummary>> {
            val response = repository.getTip(amount, scale)
            // The trailing { it } lambda returns its argument unchanged. Each call builds a new
            // TipErrorMapper bound to this service.
            postValue(
                response.toOperationResult(
                    TipErrorMapper(
                        this@SocialTipService
                    )
                ) { it }
            )
        }
}

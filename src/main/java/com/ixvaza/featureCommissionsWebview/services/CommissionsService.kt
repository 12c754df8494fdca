/*
 * Fetches the commissions URL from the repository and hands the outcome back as LiveData. The
 * LiveData is built with the injected coroutine scope. It first posts a loading state, then either
 * the model or an error mapped from the repository failure. An authentication failure also makes
 * the auth service expire the session.
 */
package com.ixvaza.featureCommissionsWebview.services

import androidx.lifecycle.LiveData
import com.ixvaza.featureCommissionsWebview.data_access.CommissionsRepository
import com.ixvaza.featureCommissionsWebview.model.CommissionsModel
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import common.toOperationResult
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import o.OperationResult2
import o.launchLiveData

class CommissionsService(
    private val authService: AuthService,
    private val repository: CommissionsRepository,
    private val coroutineScope: CoroutineScope
) {
    fun getCommissionsURL(): LiveData<OperationResult2<OperationResult, CommissionsModel>> {
        return launchLiveData(coroutineScope) {
            // Loading is posted before the repository call, so observers see progress while the
            // request is outstanding.
            postValue(OperationResult2.Loading())
            val result = repository.getCommissionsURL()
            // A success is passed through unchanged by the trailing identity lambda. Only failures
            // go through the first lambda's mapping.
            postValue(
                result.toOperationResult(
                    {
                        // Map each repository failure to an error result; an authentication
                        // failure also ends the current session.
                        when (it) {
                            is RepositoryResponse.Error.Request ->
                                OperationResult.Error(
                                    code = it.error.code,
                                    errorMessage = it.error.message
                                )
                            is RepositoryResponse.Error.Response ->
                                OperationResult.Error(
                                    errorMessage = it.message
                                )
                            is RepositoryResponse.Error.Authentication -> {
                                authService.expireSession()
                                // This error carries no code or message. Expiring the session is
                                // the only other effect of this case.
                                OperationResult.Error()
                            }
                            is RepositoryResponse.Error.IO ->
                                OperationResult.Error(
                                    errorMessage = it.reason.toString()
                                )
                        }
                    }
                ) { it }
            )
        }
    }
}

package com.ixvaza.selfManagment.service

import androidx.lifecycle.LiveData
import com.ixvaza.network.host.Host
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.selfManagment.repository.SelfManagmentRepository
import kotlinx.coroutines.CoroutineScope
import o.OperationResult2 as OperationResult
import o.TextTriple
import o.fold as buildResponse
import o.switchMapSuccess as transformRLiveData
import common.liveData
import support.mapFailure

/**
 * Fetches the web addresses of the deposits and supplier-payment screens once the session is
 * authenticated; like [LendingsService], an expired session is expired through [AuthService].
 */
class SelfManagmentService(
    private val authService: AuthService,
    private val scope: CoroutineScope,
    private val repository: SelfManagmentRepository,
) {

    private val authenticatedState: LiveData<OperationResult<TextTriple, Boolean>> =
        authService.getAuthenticated()
            .mapFailure(
                { OperationResult.Error<TextTriple, Boolean>(TextTriple()) },
                { error -> OperationResult.Error<TextTriple, Boolean>(TextTriple(error.message, error.details)) },
            )

    fun getDepositsUrl(): LiveData<OperationResult<TextTriple, Host.RealHost>> =
        authenticatedState.transformRLiveData {
            urlLiveData { repository.getDepositsUrl() }
        }

    fun getSuppliersPaymentUrl(): LiveData<OperationResult<TextTriple, Host.RealHost>> =
        authenticatedState.transformRLiveData {
            urlLiveData { repository.getSuppliersPaymentUrl() }
        }

    private fun urlLiveData(
        request: suspend () -> RepositoryResponse<TextTriple, Host.RealHost>
    ): LiveData<OperationResult<TextTriple, Host.RealHost>> =
        liveData(scope) {
            postValue(OperationResult.Loading())
            val errorMapper: (RepositoryResponse.Error<TextTriple, Host.RealHost>) -> TextTriple =
                { error ->
                    when (error) {
                        is RepositoryResponse.Error.Request -> error.error
                        is RepositoryResponse.Error.Response -> TextTriple(error.message)
                        is RepositoryResponse.Error.Authentication -> {
                            authService.expireSession()
                            TextTriple()
                        }
                        is RepositoryResponse.Error.IO -> TextTriple(error.reason.toString())
                    }
                }
            postValue(request().buildResponse(errorMapper))
        }
}

/*
 * Produces a LiveData stream of the lendings host URL that depends on the authentication state.
 * Authentication failures are first turned into LendingsError results. When that state succeeds,
 * the stream switches to a repository fetch that posts Loading and then the mapped outcome.
 * Repository errors are translated into LendingsError, and an authentication error also expires
 * the session.
 */
package com.ixvaza.selfManagment.service

import androidx.lifecycle.LiveData
import com.ixvaza.network.host.Host
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.selfManagment.api.model.LendingsError
import com.ixvaza.selfManagment.repository.SelfManagmentRepository
import kotlinx.coroutines.CoroutineScope
import o.OperationResult2 as OperationResult
import o.TextTriple
import o.fold as buildResponse
import o.switchMapSuccess as transformRLiveData
import common.liveData
import support.mapFailure

class LendingsService(
    private val authService: AuthService,
    private val scope: CoroutineScope,
    private val repository: SelfManagmentRepository,
) {

    /**
     * Authentication failures are recast as LendingsError: the first handler yields
     * NotInitialized, and the second wraps the failure's message and details in Other.
     */
    private val lendingsState: LiveData<OperationResult<LendingsError, Boolean>> =
        authService.getAuthenticated()
            .mapFailure(
                {
                    OperationResult.Error<LendingsError, Boolean>(LendingsError.NotInitialized)
                },
                { error ->
                    OperationResult.Error<LendingsError, Boolean>(
                        LendingsError.Other(TextTriple(error.message, error.details))
                    )
                },
            )

    fun getLendingsUrl(): LiveData<OperationResult<LendingsError, Host.RealHost>> =
        lendingsState.transformRLiveData {
            getDepositsUrlRepository()
        }

    private fun getDepositsUrlRepository(): LiveData<OperationResult<LendingsError, Host.RealHost>> =
        liveData(scope) {
            // Loading is posted before the suspending call so observers see progress until the
            // final result is posted.
            postValue(OperationResult.Loading())
            val errorMapper: (RepositoryResponse.Error<LendingsError, Host.RealHost>) -> LendingsError =
                { error ->
                    when (error) {
                        is RepositoryResponse.Error.Request -> error.error
                        is RepositoryResponse.Error.Response -> LendingsError.Other(
                            TextTriple(error.message)
                        )

                        is RepositoryResponse.Error.Authentication -> {
                            // A repository authentication error expires the session as a side
                            // effect and then reports NotInitialized, matching the uninitialized
                            // authentication case.
                            authService.expireSession()
                            LendingsError.NotInitialized
                        }

                        is RepositoryResponse.Error.IO -> LendingsError.Other(TextTriple(error.reason.toString()))
                    }
                }
            val result = repository.getLendingsUrl()
            // Request errors already carry a LendingsError and pass through unchanged, while
            // Response and IO errors become Other with a text message.
            val result2 = result.buildResponse(errorMapper)
            postValue(result2)
        }
}

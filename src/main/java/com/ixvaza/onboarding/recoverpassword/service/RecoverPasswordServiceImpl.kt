package com.ixvaza.onboarding.recoverpassword.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboarding.recoverpassword.repository.RecoverPasswordRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import o.OperationResult2
import o.handleError
import o.liveData
import o.mapResponse

internal class RecoverPasswordServiceImpl(
    private val authService: AuthService,
    private val repository: RecoverPasswordRepository,
    private val scope: CoroutineScope
) : RecoverPasswordService {
    override fun recoverPassword(username: String): LiveData<OperationResult2<OperationResult, Unit>> {
        return liveData(scope) {
            val response = repository.recoverPassword(
                username = username
            )
            postValue(
                response.mapResponse(
                    onErrorMapper = { errorResponse ->
                        errorResponse.handleError(
                            expireSession = { authService.expireSession() }
                        )
                    }
                )
            )
        }
    }
}

package com.ixvaza.onboarding.recoverpassword.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboarding.recoverpassword.repository.RecoverPasswordRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import o.OperationResult2
import o.ResultLiveData
import o.mapResponse
import o.toOperationResult

internal class RecoverPasswordServiceImpl(
    private val authService: AuthService,
    private val repository: RecoverPasswordRepository,
    private val scope: CoroutineScope
) : RecoverPasswordService {
    override fun recoverPassword(username: String): LiveData<OperationResult2<OperationResult, Unit>> {
        return ResultLiveData.of(scope) {
            val response = repository.recoverPassword(
                username = username
            )
            postValue(
                response.mapResponse(
                    onError = { errorResponse ->
                        errorResponse.toOperationResult(
                            onAuthentication = { authService.expireSession() }
                        )
                    },
                    onSuccess = { }
                )
            )
        }
    }
}

/*
 * Asks the repository to recover the username inside a ResultLiveData tied to the given scope,
 * then posts one Result per call. A failure becomes an ErrorModel, and an authentication error
 * also expires the session.
 */
package com.ixvaza.onboarding.recoverpassword.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboarding.recoverpassword.repository.RecoverPasswordRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import kotlinx.coroutines.CoroutineScope
import common.ErrorModel
import common.Result
import common.toErrorModel
import common.toResult
import o.ResultLiveData

internal class RecoverPasswordServiceImpl(
    private val authService: AuthService,
    private val repository: RecoverPasswordRepository,
    private val scope: CoroutineScope
) : RecoverPasswordService {
    override fun recoverPassword(username: String): LiveData<Result<ErrorModel, Unit>> {
        return ResultLiveData.of(scope) {
            val response = repository.recoverPassword(
                username = username
            )
            // Success carries no data: onSuccess yields Unit, so observers learn only that
            // recovery went through.
            postValue(
                response.toResult(
                    onError = { errorResponse ->
                        errorResponse.toErrorModel(
                            onAuthenticationError = { authService.expireSession() }
                        )
                    },
                    onSuccess = { }
                )
            )
        }
    }
}

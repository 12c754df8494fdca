/*
 * Reports whether biometrics are ready as LiveData, running the repository check through
 * ResultLiveData in the injected coroutine scope. The repository response is mapped before
 * posting: on success its data becomes the Boolean result, and on error it becomes an
 * OperationResult whose callback expires the auth session.
 */
package com.ixvaza.security.level.implementation.service

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.security.level.implementation.repository.BiometricCriticalOperationRepository
import com.ixvaza.security.level.service.BiometricCriticalOperationsService

import kotlinx.coroutines.CoroutineScope

import o.OperationResult
import o.OperationResult2
import o.ResultLiveData
import o.mapResponse
import o.toOperationResult

/**
 * The auth service is used here only for the session expiry in the error mapping.
 */
class BiometricCriticalOperationServiceImplementation(
    private val authService: AuthService,
    private val repository: BiometricCriticalOperationRepository,
    private val scope: CoroutineScope
) : BiometricCriticalOperationsService {

    override fun isBiometricReady(): LiveData<OperationResult2<OperationResult, Boolean>> =
        ResultLiveData.of(scope) {
            postValue(
                repository.isBiometricReady().mapResponse(
                    onError = { error ->
                        // Errors are mapped with a callback that expires the session
                        error.toOperationResult {
                            authService.expireSession()
                        }
                    },
                    onSuccess = { it.data }
                )
            )
        }
}

/*
 * Turns the repository's webview-info request into a LiveData of loading and result states, run in
 * the caller's coroutine scope; failures become error results tied to session expiry.
 */
package com.ixvaza.featureUserData.service

import androidx.lifecycle.LiveData
import com.ixvaza.featureUserData.model.UserDataWebviewInfo
import com.ixvaza.featureUserData.repository.UserDataRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import o.OperationResult2
import common.liveData
import common.toOperationResult
import o.toOperationResult

public class UserDataService(private val repository: UserDataRepository,
                             internal val authService: AuthService,
                             private val scope: CoroutineScope) {

    /**
     * Observers get Loading first, then the request's outcome; a successful value passes through
     * unchanged via the identity mapper.
     */
    fun getWebviewUrl(): LiveData<OperationResult2<OperationResult, UserDataWebviewInfo>>
            = liveData(scope) {
        // Posted before the request starts so the UI can show progress while it runs.
        postValue(OperationResult2.Loading())
        // Failed requests are mapped to an error result that expires the session when handled
        postValue(repository.getUserDataWebviewUrl().toOperationResult({ error ->
            error.toOperationResult {
                authService.expireSession()
            }
        }) { it })
    }
}

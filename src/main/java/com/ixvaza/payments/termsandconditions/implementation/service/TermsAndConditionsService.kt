/*
 * Fetches the terms and conditions from the repository inside a LiveData builder bound to the
 * given coroutine scope, and posts the folded result so a failure can expire the session through
 * the auth service.
 */
package com.ixvaza.payments.termsandconditions.implementation.service

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.termsandconditions.implementation.api.model.TermsAndConditions
import com.ixvaza.payments.termsandconditions.implementation.repository.TermsAndConditionsRepository

import kotlinx.coroutines.CoroutineScope

import o.OperationResult
import o.OperationResult2
import common.liveData
import o.fold
import common.mapUnsuccessfulResponse

/**
 * The auth service is used only inside the failure mapping, so a successful fetch never touches
 * the session.
 */
public class TermsAndConditionsService(
    private val authService: AuthService,
    private val repository: TermsAndConditionsRepository,
    private val scope: CoroutineScope
)
{
    public fun getTermsAndConditions(): LiveData<OperationResult2<OperationResult, TermsAndConditions>> = liveData(scope){
        // This block posts exactly one value, the folded response, with no separate loading value
        // before it.
        val response = repository.getTermsAndConditions()
        // Errors become the Failure the screen falls back on (with a session-expiry callback); success keeps its default.
        postValue(response.fold({ error -> error.mapUnsuccessfulResponse { this@TermsAndConditionsService.authService.expireSession() } }))
    }
}

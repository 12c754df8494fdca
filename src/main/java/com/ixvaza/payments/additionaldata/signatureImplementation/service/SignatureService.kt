package com.ixvaza.payments.additionaldata.signatureImplementation.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.additionaldata.signatureImplementation.model.SignatureImage
import com.ixvaza.payments.additionaldata.signatureImplementation.repository.SignatureRepository
import common.ErrorModel
import kotlinx.coroutines.CoroutineScope
import o.LCE
import o.ServiceError
import o.launchLiveData
import o.toLCE
import o.toServiceError

/** Saves the cardholder's signature of an operation; an expired session is reported to the auth service. */
class SignatureService internal constructor(
    private val authService: AuthService,
    private val repository: SignatureRepository,
    private val coroutineScope: CoroutineScope
) {

    fun saveSignature(refNumber: String, image: SignatureImage): LiveData<LCE<ServiceError, Unit>> =
        launchLiveData(coroutineScope) {
            postValue(common.Result.Loading())
            val response = repository.saveSignature(refNumber, image)
            postValue(response.toLCE({ error ->
                error.toServiceError { authService.expireSession() } // ends an expired session
                // SignatureFragment shows its send-error dialog for a Generic error only: each failure is one
                ErrorModel.Generic()
            }))
        }
}

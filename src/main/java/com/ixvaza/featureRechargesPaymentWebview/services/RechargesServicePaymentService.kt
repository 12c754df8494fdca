/*
 * Exposes a recharges-and-services URL lookup as LiveData. A coroutine in the injected scope posts
 * a loading state, then posts the repository's response converted to a Result. Repository failures
 * are turned into RechargesServicesError by two extension mappers. An authentication failure also
 * expires the session before a generic error is reported.
 */
package com.ixvaza.featureRechargesPaymentWebview.services

import androidx.lifecycle.LiveData
import com.ixvaza.featureRechargesPaymentWebview.data.remote.RechargesServicesRemoteError
import com.ixvaza.featureRechargesPaymentWebview.data_access.RechargesServicesRepository
import com.ixvaza.featureRechargesPaymentWebview.model.LocationModel
import com.ixvaza.featureRechargesPaymentWebview.model.RechargesServicesModel
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult
import common.Result
import common.liveData
import common.toResult
import kotlinx.coroutines.CoroutineScope

class RechargesServicePaymentService(
    private val authService: AuthService,
    private val repository: RechargesServicesRepository,
    private val scope: CoroutineScope
) {
    fun getRechargesServicesURL(
        locationModel: LocationModel
    ): LiveData<Result<RechargesServicesError, RechargesServicesModel>> {
        return liveData<Result<RechargesServicesError, RechargesServicesModel>>(scope) {
            postValue(Result.Loading())
            // toResult takes the mapper for the error branch only, so success values pass through
            // while failures go through toUseCaseError below.
            postValue(
                repository.getRechargesServicesURL(locationModel)
                    .toResult({ it.toUseCaseError() })
            )
        }
    }

    /**
     * Request errors carry a typed remote error and are mapped again. Response and IO errors keep
     * only their message or reason text. Authentication errors also trigger session expiry.
     */
    private fun RepositoryResponse.Error<RechargesServicesRemoteError, RechargesServicesModel>.toUseCaseError() =
        when (this) {
            is RepositoryResponse.Error.Request -> this.error.toUseCaseError()
            is RepositoryResponse.Error.Response -> unhandledError(message)
            is RepositoryResponse.Error.Authentication -> unhandledAuthenticationError()
            is RepositoryResponse.Error.IO -> unhandledError(reason.toString())
        }

    /**
     * Only terms-and-conditions and activation-required errors keep their data; an Other remote
     * error becomes a generic error with no message.
     */
    private fun RechargesServicesRemoteError.toUseCaseError() = when (this) {
        is RechargesServicesRemoteError.TermsAndConditionsRequired -> RechargesServicesError.TermsAndConditionsRequired(
            termsID,
            message
        )
        is RechargesServicesRemoteError.RechargesAndServicesPayActivationRequired -> RechargesServicesError.RechargesAndServicesPayActivationRequired(
            message
        )
        is RechargesServicesRemoteError.Other -> unhandledError()
    }

    /**
     * expireSession runs every time an authentication error is mapped, before the generic error is
     * returned.
     */
    private fun unhandledAuthenticationError(): RechargesServicesError {
        authService.expireSession()
        return unhandledError()
    }

    private fun unhandledError() = RechargesServicesError.Other(
        error = OperationResult.Error()
    )

    /**
     * A null message is passed through, so the resulting error carries no message text.
     */
    private fun unhandledError(message: String?) = RechargesServicesError.Other(
        error = OperationResult.Error(errorMessage = message)
    )
}

/*
 * Serves a transaction's configuration as LiveData: a coroutine launched in the injected scope
 * fetches it from the repository and posts one result, mapping success to its data and errors to
 * an ErrorModel.
 */
package com.ixvaza.payments.services.configuration.service

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.configuration.model.TransactionConfiguration
import com.ixvaza.payments.services.configuration.repository.TransactionConfigRepository

import kotlinx.coroutines.CoroutineScope

import support.ErrorModel
import o.LiveDataBuilders
import o.OperationResult2
import o.mapResponse

internal class ConfigService(
    val authService: AuthService,
    private val repository: TransactionConfigRepository,
    private val scope: CoroutineScope
) : TransactionConfigService {

    override fun getTransactionConfig(transactionId: String): LiveData<OperationResult2<ErrorModel, TransactionConfiguration?>> {
        return LiveDataBuilders.launchLiveData(scope) {
            val response = repository.getTransactionConfig(transactionId)
            // Passing this@ConfigService gives the mapper access to authService, which is left
            // non-private so SessionExpiryAction can read it.
            postValue(response.mapResponse(RepositoryErrorMapper(this@ConfigService)) { it.data })
        }
    }
}

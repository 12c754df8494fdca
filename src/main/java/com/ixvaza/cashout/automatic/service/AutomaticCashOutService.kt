package com.ixvaza.cashout.automatic.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cashout.automatic.api.AutomaticCashOutOption
import com.ixvaza.cashout.automatic.repository.AutoCashOutRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import common.ErrorModel
import common.toErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.OperationResult2

/**
 * The automatic cash-out setting of the account: loaded once when the service is created, then
 * replaced by the answer to each change. An expired session is expired through [AuthService].
 */
class AutomaticCashOutService(
    private val authService: AuthService,
    private val repository: AutoCashOutRepository,
    private val scope: CoroutineScope,
) {
    private val state = MutableLiveData<OperationResult2<ErrorModel, AutomaticCashOutOption>>()

    val autoCashOutState: LiveData<OperationResult2<ErrorModel, AutomaticCashOutOption>> = state

    init {
        request { repository.getIsEnabled() }
    }

    fun changeAutoCashOutState(option: AutomaticCashOutOption) {
        request { repository.changeAutoCashOutState(option) }
    }

    private fun request(call: suspend () -> RepositoryResponse<o.TextTriple, AutomaticCashOutOption>) {
        state.postValue(OperationResult2.Loading())
        scope.launch {
            val result = when (val response = call()) {
                is RepositoryResponse.Success -> OperationResult2.Success<ErrorModel, AutomaticCashOutOption>(response.data)
                is RepositoryResponse.Error -> OperationResult2.Error<ErrorModel, AutomaticCashOutOption>(
                    toErrorModel(response) { authService.expireSession() }
                )
            }
            state.postValue(result)
        }
    }
}

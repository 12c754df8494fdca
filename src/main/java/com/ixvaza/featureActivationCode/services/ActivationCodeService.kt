package com.ixvaza.featureActivationCode.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.featureActivationCode.model.ActivationCode
import com.ixvaza.featureActivationCode.repository.ActivationCodeRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import common.ErrorModel
import common.toErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.OperationResult2
import o.TextTriple

/**
 * Asks the server for the reader activation code the merchant already has, or for a new one. Each
 * call answers with a live data that starts loading and ends with the code or the error: the
 * server's own error carries its message, a refused session is expired.
 */
class ActivationCodeService(
    private val activationCodeRepository: ActivationCodeRepository,
    private val authService: AuthService,
    private val scope: CoroutineScope
) {
    fun getAvailableCode(): LiveData<OperationResult2<ErrorModel, ActivationCode>> =
        request { activationCodeRepository.getAvailableActivationCode() }

    fun generateActivationCode(): LiveData<OperationResult2<ErrorModel, ActivationCode>> =
        request { activationCodeRepository.generateActivationCode() }

    private fun request(
        call: suspend () -> RepositoryResponse<TextTriple, ActivationCode>
    ): LiveData<OperationResult2<ErrorModel, ActivationCode>> {
        val result = MutableLiveData<OperationResult2<ErrorModel, ActivationCode>>(OperationResult2.Loading())
        scope.launch {
            val response = call()
            result.postValue(
                when (response) {
                    is RepositoryResponse.Success -> OperationResult2.Success(response.data)
                    is RepositoryResponse.Error.Request -> OperationResult2.Error(ErrorModel.OperationResult(response.error.access))
                    is RepositoryResponse.Error -> OperationResult2.Error(response.toErrorModel { authService.expireSession() })
                }
            )
        }
        return result
    }
}

package com.ixvaza.featureTermsAndConditions.service

import androidx.lifecycle.LiveData
import com.ixvaza.featureTermsAndConditions.api.model.TermsAndConditionsError
import com.ixvaza.featureTermsAndConditions.api.model.TyCServiceError
import com.ixvaza.featureTermsAndConditions.repository.TermsAndConditionsRepository
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import common.GenericError
import common.Result
import common.TermItem
import common.liveData
import common.toResult
import kotlinx.coroutines.CoroutineScope
import o.TextTriple
import o.dn
import support.LoginTerm
import support.TermsAndConditionsData

/**
 * Loads the terms of the login or of one feature, and sends back which of them the user accepted: a login's
 * by their codes (accepted and pending), a feature's as one flag per term, in the order of the terms loaded.
 */
class TermsAndConditionService(
    private val repository: TermsAndConditionsRepository,
    private val dependency: dn,
    private val authService: AuthService,
    private val scope: CoroutineScope
) {
    // The terms last loaded, in their order: a feature's acceptance gives one flag for each.
    private var loadedTerms: List<TermItem> = emptyList()

    fun getTermsAndCondition(type: TermsAndConditionType): LiveData<Result<GenericError, TermsAndConditionsData>> =
        liveData(scope) {
            postValue(Result.Loading())
            val response = repository.getTermsAndConditions(pageOf(type))
            if (response is RepositoryResponse.Success) {
                loadedTerms = response.data.termsAndConditionsItems
            }
            postValue(response.toResult({ it.toGenericError() }))
        }

    fun notifyTyCChanges(
        type: TermsAndConditionType,
        accepted: List<TermItem>,
        rejected: List<TermItem>
    ): LiveData<Result<TyCServiceError, Unit>> =
        liveData(scope) {
            postValue(Result.Loading())
            val response = when (type) {
                is TermsAndConditionType.Login -> repository.saveLoginTermAcceptance(
                    accepted.map { LoginTerm(it.code) },
                    rejected.map { LoginTerm(it.code) }
                )
                is TermsAndConditionType.Feature -> repository.saveTermAcceptance(
                    type.id,
                    loadedTerms.map { it in accepted }
                )
            }
            postValue(response.toResult({ it.toServiceError() }))
        }

    // A feature's terms are asked by its id; the login's are page 0.
    private fun pageOf(type: TermsAndConditionType): Int = when (type) {
        is TermsAndConditionType.Login -> LOGIN_PAGE
        is TermsAndConditionType.Feature -> type.id
    }

    private fun RepositoryResponse.Error<TextTriple, TermsAndConditionsData>.toGenericError(): GenericError =
        when (this) {
            is RepositoryResponse.Error.Request -> GenericError.Described(error.title, error.message)
            is RepositoryResponse.Error.Response -> GenericError.Described(null, message)
            is RepositoryResponse.Error.IO -> GenericError.Described(null, null)
            is RepositoryResponse.Error.Authentication -> {
                authService.expireSession()
                GenericError.Described(null, null)
            }
        }

    private fun RepositoryResponse.Error<TermsAndConditionsError, Unit>.toServiceError(): TyCServiceError =
        when (this) {
            is RepositoryResponse.Error.Request -> when (val error = error) {
                is TermsAndConditionsError.IsNotLegalManager -> TyCServiceError.IsNotLegalManager(error.message)
                is TermsAndConditionsError.Other ->
                    TyCServiceError.Other(GenericError.Described(error.error.title, error.error.message))
            }
            is RepositoryResponse.Error.Response -> TyCServiceError.Other(GenericError.Described(null, message))
            is RepositoryResponse.Error.IO -> TyCServiceError.Other(GenericError.Described(null, null))
            is RepositoryResponse.Error.Authentication -> {
                authService.expireSession()
                TyCServiceError.Other(GenericError.Described(null, null))
            }
        }

    private companion object {
        const val LOGIN_PAGE = 0
    }
}

package com.ixvaza.terms_and_conditions.service

import androidx.lifecycle.LiveData
import com.ixvaza.terms_and_conditions.TermsAndConditionsService
import com.ixvaza.terms_and_conditions.repository.TermsAndConditionsRepository
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import o.OperationResult2
import o.mapComplexResponse
import o.mapToServiceError
import o.writeResponse

class TermsAndConditionsServiceImpl(
    private val scope: CoroutineScope,
    private val repository: TermsAndConditionsRepository
) : TermsAndConditionsService {

    override fun getTermsAndConditionsNeedSign(): LiveData<OperationResult2<OperationResult, Boolean>> =
        scope.writeResponse {
            repository.getTermsAndConditionsNeedSign().also {
                postValue(
                    it.mapComplexResponse(
                        error = { error -> mapToServiceError(error) {} },
                        success = { success -> success.data.needSign }
                    )
                )
            }
        }

    override fun getTermsAndConditions(): String = repository.termsAndConditionsUrl

    override fun acceptTermsAndConditions(): LiveData<OperationResult2<OperationResult, Unit>> =
        scope.writeResponse {
            repository.acceptTermsAndConditions().also {
                postValue(it.mapComplexResponse(error = { error -> mapToServiceError(error) {} }))
            }
        }
}

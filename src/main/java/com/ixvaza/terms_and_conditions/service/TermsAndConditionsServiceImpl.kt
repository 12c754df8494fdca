/*
 * Exposes terms-and-conditions operations backed by the repository. The sign check and the accept
 * call each run a repository request inside a block given to ResultLiveData.of with the injected
 * scope, and post the response mapped to OperationResult2. The URL lookup returns the repository
 * value directly.
 */
package com.ixvaza.terms_and_conditions.service

import androidx.lifecycle.LiveData
import com.ixvaza.terms_and_conditions.TermsAndConditionsService
import com.ixvaza.terms_and_conditions.repository.TermsAndConditionsRepository
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import o.OperationResult2
import o.ResultLiveData
import o.mapResponse
import o.toOperationResult

class TermsAndConditionsServiceImpl(
    private val scope: CoroutineScope,
    private val repository: TermsAndConditionsRepository
) : TermsAndConditionsService {

    override fun getTermsAndConditionsNeedSign(): LiveData<OperationResult2<OperationResult, Boolean>> =
        ResultLiveData.of(scope) {
            repository.getTermsAndConditionsNeedSign().also {
                postValue(
                    it.mapResponse(
                        onError = { error -> error.toOperationResult {} },
                        onSuccess = { success -> success.data.needSign }
                    )
                )
            }
        }

    /**
     * Synchronous and not wrapped in LiveData.
     */
    override fun getTermsAndConditions(): String = repository.getTermsAndConditionsUrl()

    override fun acceptTermsAndConditions(): LiveData<OperationResult2<OperationResult, Unit>> =
        ResultLiveData.of(scope) {
            repository.acceptTermsAndConditions().also {
                // The success branch drops the response payload and yields Unit, so callers learn
                // only whether acceptance succeeded.
                postValue(it.mapResponse(onError = { error -> error.toOperationResult {} }, onSuccess = { }))
            }
        }
}

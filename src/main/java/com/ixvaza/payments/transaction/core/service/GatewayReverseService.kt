/*
 * Sends a gateway reversal and exposes its outcome as LiveData: the repository call runs in the
 * block given to loadingOperationWithScope with the injected coroutine scope, and its response
 * becomes an Operation of ServiceError or GwReversalResponse.
 */
package com.ixvaza.payments.transaction.core.service

import androidx.lifecycle.LiveData
import com.ixvaza.cps.services.core.loadingOperationWithScope
import com.ixvaza.cps.services.core.toGenericServiceError
import com.ixvaza.cps.services.core.toServiceOperation
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.core.repository.GatewayRepository
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import kotlinx.coroutines.CoroutineScope

internal class GatewayReverseService(
    private val repository: GatewayRepository,
    private val scope: CoroutineScope
) {

    fun reverse(reversal: GwReversal): LiveData<Operation<ServiceError, GwReversalResponse>> = loadingOperationWithScope(scope) {
        val response = repository.makeReversal(reversal)

        // Failures in the response are mapped with toGenericServiceError before the Operation is
        // posted to observers.
        postValue(response.toServiceOperation { it.toGenericServiceError() })
    }
}

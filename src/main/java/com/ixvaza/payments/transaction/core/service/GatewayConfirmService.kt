/*
 * Runs a caller-supplied gateway confirmation call and exposes its outcome as LiveData, mapping
 * any remote error to a generic service error.
 */
package com.ixvaza.payments.transaction.core.service

import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.model.errors.RemoteError
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.cps.services.core.loadingOperationWithScope
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.services.core.toGenericServiceError
import com.ixvaza.cps.services.core.toServiceOperation
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import kotlinx.coroutines.CoroutineScope

class GatewayConfirmService(private val scope: CoroutineScope) {

    fun confirmOperation(
        gatewayConfirm: GwConfirmation,
        confirmNext: suspend GwConfirmation.() -> RepositoryResponse<RemoteError, Unit>
    ): LiveData<Operation<ServiceError, Unit>> = loadingOperationWithScope(scope) {
        // The caller decides what confirming means: confirmNext runs with gatewayConfirm as its
        // receiver, and a failed response's RemoteError is turned into a generic ServiceError.
        val result = gatewayConfirm.confirmNext().toServiceOperation { it.toGenericServiceError() }
        postValue(result)
    }
}

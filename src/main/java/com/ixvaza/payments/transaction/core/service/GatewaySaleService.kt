package com.ixvaza.payments.transaction.core.service

import androidx.lifecycle.LiveData
import com.ixvaza.cps.services.core.loadingOperationWithScope
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.services.core.toServiceOperation
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.core.repository.GatewayRepository
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.model.gateway.GwSale
import com.ixvaza.payments.transaction.model.gateway.GwSaleResponse
import com.ixvaza.payments.transaction.model.gateway.ProcessError
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.CoroutineScope

/** Sends a card sale to the gateway, then confirms or reverses it, as GatewayCancelService does for cancels. */
class GatewaySaleService(
    private val repository: GatewayRepository,
    private val scope: CoroutineScope,
) {
    private val reverseService = GatewayReverseService(repository, scope)
    private val confirmService = GatewayConfirmService(scope)

    fun reverse(reversal: GwReversal): LiveData<Operation<ServiceError, GwReversalResponse>> =
        reverseService.reverse(reversal)

    fun process(sale: GwSale): LiveData<Operation<ProcessError, GwSaleResponse>> = loadingOperationWithScope(scope) {
        postValue(repository.makeSale(sale).toServiceOperation(::mapSaleError) { it.data })
    }

    fun confirm(confirmation: GwConfirmation): LiveData<Operation<ServiceError, Unit>> =
        confirmService.confirmOperation(confirmation) { repository.confirmSale(confirmation) }

    private fun mapSaleError(e: RepositoryResponse.Error<ProcessError, GwSaleResponse>): ProcessError = when (e) {
        is RepositoryResponse.Error.Request -> e.error
        is RepositoryResponse.Error.Response -> ProcessError.ServerError(e.message)
        is RepositoryResponse.Error.IO -> ProcessError.UnableToGoOnline(e.reason.toString())
        is RepositoryResponse.Error.Authentication -> ProcessError.Unauthorized(null)
    }
}

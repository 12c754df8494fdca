/*
 * Starts a refund by creating the transaction-start network API from the injected service
 * generator, calling it with the request and turning the reply into a repository response.
 */
package com.ixvaza.payments.services.transaction.start.repository

import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.transaction.start.api.TransactionStartNetworkApi
import com.ixvaza.payments.services.transaction.start.model.RefundStartRequest
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionInfoDto
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class RefundStartRepositoryApi(
    private val serviceGenerator: V4ServiceGenerator
) {

    /**
     * Asks the generator for a new service on every call, since the instance is not stored.
     */
    private fun createApi(): TransactionStartNetworkApi =
        serviceGenerator.createService(TransactionStartNetworkApi::class.java)

    suspend fun startRefund(request: RefundStartRequest):
            RepositoryResponse<TextTriple, TransactionInfoDto> {
        // Suspends until the refund call returns.
        val response = createApi().startRefund(request)
        return response.toRepositoryResponse()
    }
}

/*
 * Starts a payment by building a network client from the service generator and converting its
 * reply into a repository response.
 */
package com.ixvaza.payments.services.transaction.start.repository

import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.transaction.start.api.TransactionStartNetworkApi
import com.ixvaza.payments.services.transaction.start.model.PaymentStartRequest
import com.ixvaza.repository.core.network.toRepositoryResponse

class PaymentStartRepositoryApi(private val serviceGenerator: V4ServiceGenerator) {
    /**
     * A new service instance is requested on every call; nothing is cached here.
     */
    private fun createTransactionStartApi() = serviceGenerator.createService(TransactionStartNetworkApi::class.java)

    suspend fun startPayment(request: PaymentStartRequest) =
        createTransactionStartApi().startPayment(request).toRepositoryResponse()
}

/*
 * Confirms a transaction by building a confirmation network API from the injected service
 * generator, calling its refund endpoint with the id and request, and converting the call's result
 * with toRepositoryResponse.
 */
package com.ixvaza.payments.services.confirmation.repository

import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.confirmation.api.ConfirmationNetworkApi
import com.ixvaza.payments.services.confirmation.model.ConfirmationRequest
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import support.RepositoryError
import o.TextTriple

public class RefundConfirmationRepositoryApi(serviceGenerator: V4ServiceGenerator) : TransactionConfirmRepository {
    private val serviceGenerator: V4ServiceGenerator = serviceGenerator

    /**
     * Each confirmation asks the generator for a new API instance, because nothing here stores or
     * reuses one between calls.
     */
    private fun createConfirmationApi(): ConfirmationNetworkApi =
        serviceGenerator.createService(ConfirmationNetworkApi::class.java)

    // Confirmations from this repository go through the refund endpoint.
    public override suspend fun confirmTransaction(transactionId: String, request: ConfirmationRequest): RepositoryResponse<TextTriple, Unit> =
        createConfirmationApi().confirmRefund(transactionId, request).toRepositoryResponse()
}

/*
 * Confirms a payment transaction over the network: each call builds a ConfirmationNetworkApi
 * service from the injected generator, sends the token and request, and converts the reply into a
 * RepositoryResponse.
 */
package com.ixvaza.payments.services.confirmation.repository

import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.confirmation.api.ConfirmationNetworkApi
import com.ixvaza.payments.services.confirmation.model.ConfirmationRequest
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse

import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationError
import o.TextTriple

internal class PaymentConfirmationRepositoryApi(private val serviceGenerator: V4ServiceGenerator) : TransactionConfirmRepository {

    /**
     * The cast throws ClassCastException at runtime if the injected V4ServiceGenerator is not also
     * a ServiceGenerator; this runs on every confirmTransaction call.
     */
    private fun createApi() = (serviceGenerator as ServiceGenerator).createService(ConfirmationNetworkApi::class.java)

    /**
     * Token and request are forwarded unchanged, and toRepositoryResponse turns the network result
     * into the repository's response type.
     */
    override suspend fun confirmTransaction(token: String, request: ConfirmationRequest): RepositoryResponse<TextTriple, Unit>  = createApi().confirmPayment(token,request).toRepositoryResponse()
}

/*
 * Starts a secure payment by sending a SecurePaymentStartRequest through a network API built from
 * the injected generator, and returns the reply as a RepositoryResponse.
 */
package com.ixvaza.payments.services.transaction.start.secure.repository

import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.transaction.start.secure.api.SecureTransactionStartNetworkApi
import com.ixvaza.payments.services.transaction.start.secure.model.SecurePaymentStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.dto.EncryptedTransactionInfoDto
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class SecurePaymentStartRepositoryApi(
    private val serviceGenerator: V4ServiceGenerator,
) {

    /**
     * This getter has no backing field, so each read asks the generator for a new service
     * instance.
     */
    private val api: SecureTransactionStartNetworkApi
        get() {
            // The cast requires the injected V4ServiceGenerator to also be a ServiceGenerator, or
            // it throws ClassCastException.
            return (serviceGenerator as ServiceGenerator).createService(
                SecureTransactionStartNetworkApi::class.java
            )
        }

    suspend fun startPayment(
        securePaymentStartRequest: SecurePaymentStartRequest
    ): RepositoryResponse<TextTriple, EncryptedTransactionInfoDto> {
        // Reading the property once limits each payment start to a single service creation.
        val api: SecureTransactionStartNetworkApi = this.api
        return api.startPayment(securePaymentStartRequest).toRepositoryResponse()
    }
}

/*
 * Starts a secure refund by creating a network API client from the injected service generator,
 * sending the request through it, and converting the reply into a RepositoryResponse typed by
 * TextTriple and EncryptedTransactionInfoDto.
 */
package com.ixvaza.payments.services.transaction.start.secure.repository

import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.transaction.start.secure.api.SecureTransactionStartNetworkApi
import com.ixvaza.payments.services.transaction.start.secure.model.SecureRefundStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.dto.EncryptedTransactionInfoDto
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class SecureRefundStartRepositoryApi(private val serviceGenerator: V4ServiceGenerator) {
    /**
     * A new client is requested on every call; none is cached here.
     */
    private fun createApi(): SecureTransactionStartNetworkApi = serviceGenerator.createService(
        SecureTransactionStartNetworkApi::class.java
    )

    /**
     * The network call's raw result is turned into a RepositoryResponse by toRepositoryResponse.
     */
    suspend fun startRefund(request: SecureRefundStartRequest): RepositoryResponse<TextTriple, EncryptedTransactionInfoDto> =
        createApi().startRefund(request).toRepositoryResponse()
}

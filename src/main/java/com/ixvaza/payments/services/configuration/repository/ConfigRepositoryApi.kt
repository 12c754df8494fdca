/*
 * Fetches the transaction configuration for a request key through TransactionConfigNetworkApi and
 * implements TransactionConfigRepository, so callers get a RepositoryResponse rather than the raw
 * network result.
 */
package com.ixvaza.payments.services.configuration.repository

import com.ixvaza.payments.services.configuration.api.TransactionConfigNetworkApi
import com.ixvaza.payments.services.configuration.model.TransactionConfiguration
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class ConfigRepositoryApi(private val networkApi: TransactionConfigNetworkApi) :
    TransactionConfigRepository {

    override suspend fun getTransactionConfig(
        requestKey: String,
    ): RepositoryResponse<TextTriple, TransactionConfiguration> {
        // The key is passed through unchanged, and toRepositoryResponse converts the network
        // call's result into the repository response type.
        return networkApi.getPaymentConfig(requestKey).toRepositoryResponse()
    }
}

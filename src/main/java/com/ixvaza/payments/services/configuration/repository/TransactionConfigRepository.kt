/*
 * Defines how transaction configuration is looked up by request key, so callers can depend on this
 * contract rather than on a concrete network-backed source.
 */
package com.ixvaza.payments.services.configuration.repository

import com.ixvaza.payments.services.configuration.model.TransactionConfiguration
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface TransactionConfigRepository {
    suspend fun getTransactionConfig(
        requestKey: String,
    ): RepositoryResponse<TextTriple, TransactionConfiguration>
}

/*
 * Implements the payment-methods repository by sending each request to the network API and
 * wrapping its answer.
 */
package com.ixvaza.payments.methods.repository

import com.ixvaza.payments.methods.api.PaymentMethodsNetworkApi
import com.ixvaza.payments.methods.model.PaymentMethods
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class PaymentMethodsRepositoryApi(private val api: PaymentMethodsNetworkApi) :PaymentMethodsRepository {
    override suspend fun getPaymentMethods(): RepositoryResponse<TextTriple, PaymentMethods?> {
        // The shared toRepositoryResponse extension does the conversion; this class adds no
        // mapping or caching.
        return api.getPaymentMethods()
            .toRepositoryResponse()
    }
}

/*
 * Supplies the API endpoint by asking the injected factory for the one built from the fixed base
 * URL.
 */
package com.ixvaza.payments.transaction.core.configuration.api

import com.ixvaza.cps.apiclient.config.EndpointProvider
import com.ixvaza.cps.model.endpoints.Endpoint
import com.ixvaza.cps.model.endpoints.EndpointFactory

class PaymentsModuleEndpointProvider(
    private val baseUrl: String,
    private val endpointFactory: EndpointFactory
) : EndpointProvider {

    /**
     * Each call delegates to the factory with the same baseUrl.
     */
    override fun provideEndpoint(): Endpoint {
        return endpointFactory.getEndpoint(baseUrl)
    }
}

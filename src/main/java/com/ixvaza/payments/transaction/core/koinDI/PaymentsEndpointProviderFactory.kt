/*
 * Koin definition function that captures an ApiConfiguration at construction and, on each call,
 * builds a PaymentsModuleEndpointProvider from its endpoint and the EndpointFactory resolved from
 * the scope.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.model.endpoints.EndpointFactory
import com.ixvaza.payments.transaction.core.configuration.ApiConfiguration
import com.ixvaza.payments.transaction.core.configuration.api.PaymentsModuleEndpointProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal class PaymentsEndpointProviderFactory(private val configuration: ApiConfiguration) : Function2<Scope, ParametersHolder, PaymentsModuleEndpointProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentsModuleEndpointProvider {
        // configuration.endpoint is read on every invocation, not at construction, so the value
        // present when the definition runs is used.
        return PaymentsModuleEndpointProvider(configuration.endpoint, scope.resolve(EndpointFactory::class, null, null) as EndpointFactory)
    }
}

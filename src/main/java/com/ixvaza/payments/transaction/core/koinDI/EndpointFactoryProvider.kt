/*
 * Koin definition function that wraps the EndpointValidator resolved from the calling scope in a
 * new EndpointFactory on each call; the parameters holder is never read.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.model.endpoints.EndpointFactory
import com.ixvaza.cps.model.endpoints.EndpointValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object EndpointFactoryProvider : Function2<Scope, ParametersHolder, EndpointFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EndpointFactory {
        return EndpointFactory(scope.resolve(EndpointValidator::class, null, null) as EndpointValidator)
    }
}

package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.model.endpoints.EndpointFactory
import com.ixvaza.cps.model.endpoints.EndpointValidator
import org.koin.core.parameter.ParametersHolder as DependencyParameters
import org.koin.core.scope.Scope as DependencyScope
import support.resolve

internal object EndpointFactoryProvider : Function2<DependencyScope, DependencyParameters, EndpointFactory> {
    override fun invoke(scope: DependencyScope, parameters: DependencyParameters): EndpointFactory {
        return EndpointFactory(scope.resolve(EndpointValidator::class, null, null) as EndpointValidator)
    }
}

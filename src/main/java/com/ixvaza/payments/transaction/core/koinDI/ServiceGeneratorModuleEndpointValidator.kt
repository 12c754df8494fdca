/*
 * Koin factory lambda of two arguments that ignores its scope and parameters and builds a new
 * URLUtilEndpointValidator on every invocation, so no instance is shared between resolutions.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.LambdaBase

/**
 * Definition that supplies a new URLUtilEndpointValidator on each call.
 */
internal object ServiceGeneratorModuleEndpointValidator : LambdaBase(2), Function2<Scope, ParametersHolder, URLUtilEndpointValidator> {
    override fun invoke(host: Scope, chain: ParametersHolder): URLUtilEndpointValidator {
        return URLUtilEndpointValidator()
    }
}

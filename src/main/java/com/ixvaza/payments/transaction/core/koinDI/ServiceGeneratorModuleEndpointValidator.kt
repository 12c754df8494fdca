package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DefinitionScope
import support.LambdaBase

/**
 * Definition that supplies a new URLUtilEndpointValidator on each call.
 */
internal object ServiceGeneratorModuleEndpointValidator : LambdaBase(2), Function2<DefinitionScope, DefinitionParameters, URLUtilEndpointValidator> {
    override fun invoke(host: DefinitionScope, chain: DefinitionParameters): URLUtilEndpointValidator {
        return URLUtilEndpointValidator()
    }
}

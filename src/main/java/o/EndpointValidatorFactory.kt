package o

import com.ixvaza.cps.model.endpoints.EndpointValidator
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provee un [URLUtilEndpointValidator] como [EndpointValidator].
 */
internal val EndpointValidatorFactory: Function2<Scope, ParametersHolder, EndpointValidator> = { _, _ ->
    URLUtilEndpointValidator()
}

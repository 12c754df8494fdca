package o

import com.ixvaza.cps.model.endpoints.EndpointValidator
import com.ixvaza.network.host.HostFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provee la [HostFactory] construida con el [EndpointValidator]
 * resuelto desde el scope.
 */
internal val HostFactoryProvider: Function2<Scope, ParametersHolder, HostFactory> = { scope, _ ->
    val endpointValidator = scope.get<EndpointValidator>()
    HostFactory(endpointValidator)
}

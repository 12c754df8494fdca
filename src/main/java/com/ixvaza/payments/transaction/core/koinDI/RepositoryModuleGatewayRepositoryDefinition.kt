/*
 * Koin definition function, visible only inside its compilation module, that wraps a
 * ServiceGenerator taken from the same scope in a GatewayRepositoryApi.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.apiclient.core.ServiceGenerator
import com.ixvaza.payments.transaction.core.repository.GatewayRepositoryApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object RepositoryModuleGatewayRepositoryDefinition : (Scope, ParametersHolder) -> GatewayRepositoryApi {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): GatewayRepositoryApi {
        // Koin throws here if no ServiceGenerator definition is registered.
        return GatewayRepositoryApi(scope.get<ServiceGenerator>(ServiceGenerator::class, null, null))
    }
}

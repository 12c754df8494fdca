/*
 * Koin definition function returning a new GatewayTransactionDataHandler each time it runs; it
 * ignores both the scope and any supplied parameters.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.core.processor.gateway.GatewayTransactionDataHandler
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PaymentsKoinModuleGatewayDataHandlerDefinition : (Scope, ParametersHolder) -> GatewayTransactionDataHandler {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): GatewayTransactionDataHandler {
        return GatewayTransactionDataHandler()
    }
}

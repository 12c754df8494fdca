/*
 * Supplies a fixed ActivityProvider to Koin: when called with a scope and parameters, the
 * definition returns the instance it was built with.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.others.lifecycleComponentProvider.ActivityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.LambdaBase as FunctionBase

internal class ActivityProviderDefinition(
    private val provider: ActivityProvider
) : FunctionBase(2), (Scope, ParametersHolder) -> ActivityProvider {

    /**
     * Both scope and parameters are ignored, so each call returns the same captured provider.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityProvider {
        return provider
    }
}

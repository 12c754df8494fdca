package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.others.lifecycleComponentProvider.ActivityProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DefinitionScope
import support.LambdaBase as FunctionBase

internal class ActivityProviderDefinition(
    private val provider: ActivityProvider
) : FunctionBase(2), (DefinitionScope, DefinitionParameters) -> ActivityProvider {

    override fun invoke(scope: DefinitionScope, parameters: DefinitionParameters): ActivityProvider {
        return provider
    }
}

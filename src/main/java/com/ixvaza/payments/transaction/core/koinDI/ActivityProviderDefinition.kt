package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.others.lifecycleComponentProvider.ActivityProvider
import o.DefinitionParameters
import o.DefinitionScope
import o.FunctionBase

internal class ActivityProviderDefinition(
    private val provider: ActivityProvider
) : FunctionBase(2), (DefinitionScope, DefinitionParameters) -> ActivityProvider {

    override fun invoke(scope: DefinitionScope, parameters: DefinitionParameters): ActivityProvider {
        return provider
    }
}

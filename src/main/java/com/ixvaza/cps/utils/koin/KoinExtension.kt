package com.ixvaza.cps.utils.koin

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import support.DefinitionBinding
import support.DefinitionHandle
import support.DefinitionKind
import support.DefinitionParameters
import support.DependencyModule
import support.DependencyScope
import support.EmptyValues
import support.FactoryDefinition
import support.FactoryProvider
import support.NameQualifier
import support.ScopeNames
import support.TypeKeys

fun DependencyModule.gsonAdapterApplier(
        qualifier: String,
        definition: DependencyScope.(DefinitionParameters) -> GsonAdapterApplier
): DefinitionHandle<out GsonAdapterApplier> {
    val provider = FactoryProvider(
            FactoryDefinition(
                    ScopeNames.REGISTRY.rootQualifier(),
                    TypeKeys.typeKey(GsonAdapterApplier::class.java),
                    NameQualifier(qualifier),
                    definition,
                    DefinitionKind.Factory,
                    EmptyValues.EMPTY_LIST as List<Nothing>
            )
    )
    addFactory(provider)
    return DefinitionBinding.wrap(
            DefinitionHandle(this, provider),
            TypeKeys.typeKey(GsonAdapterApplier::class.java)
    )
}

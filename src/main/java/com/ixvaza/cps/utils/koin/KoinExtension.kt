package com.ixvaza.cps.utils.koin

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import support.DefinitionBinding
import support.DefinitionHandle
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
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

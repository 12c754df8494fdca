package com.ixvaza.cps.utils.koin

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import support.DefinitionBindings as DefinitionBinding
import org.koin.core.definition.KoinDefinition as DefinitionHandle
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import support.EmptyValues
import org.koin.core.definition.BeanDefinition as FactoryDefinition
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import org.koin.core.qualifier.StringQualifier as NameQualifier
import support.RootScopeQualifier as ScopeNames
import support.ClassReferences as TypeKeys
import support.addFactory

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

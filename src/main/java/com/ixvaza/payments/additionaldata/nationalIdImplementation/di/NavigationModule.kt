package com.ixvaza.payments.additionaldata.nationalIdImplementation.di

import com.ixvaza.payments.additionaldata.nationalIdImplementation.navigation.ToNationalIdNavigation
import com.ixvaza.payments.additionaldata.nationalIdPublic.NationalIdNavigation
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.definition.BeanDefinition as DependencyDefinition
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstance
import org.koin.core.definition.KoinDefinition as ModuleDefinition
import support.RootScopeQualifier as ScopeIndex
import support.registerFactory
import kotlin.jvm.internal.Reflection

val navigationModule: DependencyModule = DependencyModule(false).apply {
    val definition: (DependencyScope, DefinitionParameters) -> NationalIdNavigation = { _, _ ->
        ToNationalIdNavigation()
    }
    // Registers the navigation as a factory definition in the root scope
    val factory = FactoryInstance(
        DependencyDefinition(
            ScopeIndex.rootQualifier(),
            Reflection.getOrCreateKotlinClass(NationalIdNavigation::class.java),
            null,
            definition,
            DefinitionKind.Factory,
            emptyList()
        )
    )
    registerFactory(factory)
    ModuleDefinition(this, factory)
}

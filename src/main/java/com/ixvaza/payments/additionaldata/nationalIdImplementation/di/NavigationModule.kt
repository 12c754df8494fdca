package com.ixvaza.payments.additionaldata.nationalIdImplementation.di

import com.ixvaza.payments.additionaldata.nationalIdImplementation.navigation.ToNationalIdNavigation
import com.ixvaza.payments.additionaldata.nationalIdPublic.NationalIdNavigation
import lib.DefinitionKind
import lib.DefinitionParameters
import lib.DependencyDefinition
import lib.DependencyModule
import lib.DependencyScope
import lib.FactoryInstance
import lib.ModuleDefinition
import lib.ScopeIndex
import lib.TypeTokens

val navigationModule: DependencyModule = DependencyModule(false).apply {
    val definition: (DependencyScope, DefinitionParameters) -> NationalIdNavigation = { _, _ ->
        ToNationalIdNavigation()
    }
    // Registers the navigation as a factory definition in the root scope
    val factory = FactoryInstance(
        DependencyDefinition(
            ScopeIndex.rootQualifier(),
            TypeTokens.of(NationalIdNavigation::class.java),
            null,
            definition,
            DefinitionKind.Factory,
            emptyList()
        )
    )
    registerFactory(factory)
    ModuleDefinition(this, factory)
}

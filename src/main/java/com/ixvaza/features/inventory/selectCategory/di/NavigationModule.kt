package com.ixvaza.features.inventory.selectCategory.di

import com.ixvaza.features.inventory.selectCategory.navigation.ToSelectCategoryNavigation
import com.ixvaza.features.inventory.selectCategoryPublic.SelectCategoryNavigation
import common.DefinitionBinding
import org.koin.core.definition.Kind as DefinitionKind
import common.FactoryProvider
import common.InstanceDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

val navigationModule: Module = Module(false).also { module ->
    val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier()

    // Factory definition bound to the root scope
    val definition = InstanceDefinition(
        rootQualifier,
        SelectCategoryNavigation::class,
        null,
        { _, _ -> ToSelectCategoryNavigation() },
        DefinitionKind.Factory,
        emptyList(),
    )
    val factory = FactoryProvider(definition)
    module.registerInstance(factory)
    DefinitionBinding(module, factory)
}

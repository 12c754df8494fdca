package com.ixvaza.featureActivationCode.koin

import com.ixvaza.featureActivationCode.navigation.ToActivationCodeNavigation
import com.ixvaza.featureActivationCodePublic.ActivationCodeNavigation
import support.ComponentDefinition
import support.DefinitionHandle
import support.DefinitionKind
import support.DefinitionParameters
import support.DependencyModule
import support.DependencyScope
import support.FactoryProvider
import support.InstanceProvider
import support.ScopeDirectory

val navigationModule: DependencyModule = DependencyModule(false).apply {
    // Definición factory de ActivationCodeNavigation en el scope raíz
    val definition: (DependencyScope, DefinitionParameters) -> ActivationCodeNavigation = { _, _ ->
        ToActivationCodeNavigation()
    }
    // Root-scope definition with no qualifier (the null) and no secondary types (the empty list),
    // so it resolves only as ActivationCodeNavigation.
    val componentDefinition = ComponentDefinition(
        ScopeDirectory.rootQualifier(),
        ActivationCodeNavigation::class,
        null,
        definition,
        DefinitionKind.Factory,
        emptyList()
    )
    // FactoryProvider builds a new ToActivationCodeNavigation on every resolve; nothing is cached.
    val instanceProvider: InstanceProvider<ActivationCodeNavigation> = FactoryProvider(componentDefinition)
    registerFactory(instanceProvider)
    // The returned handle is discarded.
    DefinitionHandle(this, instanceProvider)
}

package com.ixvaza.featureActivationCode.koin

import com.ixvaza.featureActivationCode.navigation.ToActivationCodeNavigation
import com.ixvaza.featureActivationCodePublic.ActivationCodeNavigation
import org.koin.core.definition.BeanDefinition as ComponentDefinition
import org.koin.core.definition.KoinDefinition as DefinitionHandle
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import org.koin.core.instance.InstanceFactory as InstanceProvider
import support.RootScopeQualifier as ScopeDirectory
import support.registerFactory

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

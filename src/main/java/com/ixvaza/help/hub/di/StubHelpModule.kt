package com.ixvaza.help.hub.di

import com.ixvaza.help.hub.HelpNavigation
import com.ixvaza.help.hub.HelpStub
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.module.Module as DiModule
import org.koin.core.scope.Scope as DiScope
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstanceProvider
import org.koin.core.definition.BeanDefinition as InstanceDefinition
import support.AnyInstanceFactory as InstanceProvider
import org.koin.core.definition.KoinDefinition as ModuleDefinition
import support.RootScopeQualifier as Scopes
import support.register

val stubHelpModule: DiModule = DiModule(false).also { pad ->
    val factory = { r: DiScope, cls: DefinitionParameters -> HelpStub() as HelpNavigation }
    val instance = FactoryInstanceProvider(
        InstanceDefinition(
            Scopes.rootQualifier,
            HelpNavigation::class,
            null,
            factory,
            DefinitionKind.Factory,
            emptyList()
        )
    ) as InstanceProvider
    pad.register(instance)
    ModuleDefinition(pad, instance)
}

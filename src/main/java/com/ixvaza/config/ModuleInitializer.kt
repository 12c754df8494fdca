package com.ixvaza.config

import com.model.ixvaza.config.AppConfiguration
import common.Definition
import common.DefinitionBinding
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.module.Module as DependencyModule
import common.EmptyListHolder
import common.InstanceFactory
import common.ScopeDirectory
import common.ScopeQualifier
import common.SingletonFactory

object ModuleInitializer : (DependencyModule) -> Unit {
    override fun invoke(module: DependencyModule) {
        val definition = AppConfigurationFactory
        val rootQualifier = ScopeDirectory.rootQualifier() as ScopeQualifier
        val kind = DefinitionKind.Singleton
        val secondaryTypes = EmptyListHolder.INSTANCE as List<*>
        val beanDefinition = Definition(rootQualifier, AppConfiguration::class, null, definition, kind, secondaryTypes)
        val factory = SingletonFactory(beanDefinition)
        val instanceFactory: InstanceFactory = factory
        module.register(instanceFactory)
        if (module.eager) {
            module.eagerFactories.add(factory)
        }
        DefinitionBinding(module, instanceFactory)
    }
}

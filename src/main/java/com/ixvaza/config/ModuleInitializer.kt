package com.ixvaza.config

import com.model.ixvaza.config.AppConfiguration
import org.koin.core.definition.BeanDefinition as Definition
import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.module.Module as DependencyModule
import support.EmptyValues as EmptyListHolder
import support.AnyInstanceFactory as InstanceFactory
import support.RootScopeQualifier as ScopeDirectory
import org.koin.core.qualifier.Qualifier as ScopeQualifier
import org.koin.core.instance.SingleInstanceFactory as SingletonFactory
import support.eager
import support.eagerFactories
import support.register

object ModuleInitializer : (DependencyModule) -> Unit {
    override fun invoke(module: DependencyModule) {
        val definition = AppConfigurationFactory
        val rootQualifier = ScopeDirectory.rootQualifier() as ScopeQualifier
        val kind = DefinitionKind.Singleton
        @Suppress("UNCHECKED_CAST")
        val secondaryTypes = EmptyListHolder.INSTANCE as List<kotlin.reflect.KClass<*>>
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

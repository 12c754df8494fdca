/*
 * Registers AppConfigurationFactory with the given Koin module as the singleton source of
 * AppConfiguration. The definition uses the root-scope qualifier and no secondary types.
 * SingleInstanceFactory creates the instance on first use and reuses it after that.
 * ConfigurationModule runs this once while it builds its module.
 */
package com.ixvaza.config

import com.model.ixvaza.config.AppConfiguration
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import support.EmptyValues as EmptyListHolder
import support.AnyInstanceFactory as InstanceFactory
import support.RootScopeQualifier as ScopeDirectory
import org.koin.core.qualifier.Qualifier
import org.koin.core.instance.SingleInstanceFactory
import support.eager
import support.eagerFactories
import support.register

object ModuleInitializer : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = AppConfigurationFactory
        val rootQualifier = ScopeDirectory.rootQualifier() as Qualifier
        val kind = Kind.Singleton
        @Suppress("UNCHECKED_CAST")
        val secondaryTypes = EmptyListHolder.INSTANCE as List<kotlin.reflect.KClass<*>>
        val beanDefinition = BeanDefinition(rootQualifier, AppConfiguration::class, null, definition, kind, secondaryTypes)
        val factory = SingleInstanceFactory(beanDefinition)
        val instanceFactory: InstanceFactory = factory
        module.register(instanceFactory)
        // In an eager module the factory is also queued, so Koin creates the instance at start
        // instead of waiting for the first request.
        if (module.eager) {
            module.eagerFactories.add(factory)
        }
        KoinDefinition(module, instanceFactory)
    }
}

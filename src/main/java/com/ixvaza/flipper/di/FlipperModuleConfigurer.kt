package com.ixvaza.flipper.di

import com.ixvaza.flipper.FlipperInitializer
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory

internal object FlipperModuleConfigurer : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.configure()
    }

    fun Module.configure() {
        val factory = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                FlipperInitializer::class,
                null,
                FlipperInitializerFactory,
                Kind.Singleton,
                emptyList()
            )
        )
        indexPrimaryType(factory)
        if (_createdAtStart) {
            eagerInstances.add(factory)
        }
        KoinDefinition(this, factory)
    }
}

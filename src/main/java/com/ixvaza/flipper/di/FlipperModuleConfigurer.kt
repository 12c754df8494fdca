package com.ixvaza.flipper.di

import com.ixvaza.flipper.FlipperInitializer
import shared.BeanDefinition
import shared.Kind
import shared.KoinDefinition
import shared.Module
import shared.ScopeRegistry
import shared.SingleInstanceFactory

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

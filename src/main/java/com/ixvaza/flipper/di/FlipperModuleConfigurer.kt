/*
 * Registers FlipperInitializer in a Koin module as an unqualified root-scope singleton built by
 * FlipperInitializerFactory. invoke lets the object be passed to also() when flipperModule is
 * built, and configure creates the factory, indexes it and optionally marks it eager.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.flipper.di

import support.createdAtStart
import com.ixvaza.flipper.FlipperInitializer
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import support.RootScopeQualifier as ScopeRegistry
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
        // Indexing under FlipperInitializer is what lets a lookup by that type reach this factory.
        indexPrimaryType(factory)
        // When the support flag is true, Koin builds the instance at start instead of on first
        // lookup.
        if (createdAtStart) {
            eagerInstances.add(factory)
        }
        KoinDefinition(this, factory)
    }
}

/*
 * Defines a Koin module that binds NationalIdNavigation to ToNationalIdNavigation in the root
 * scope. Because the binding is a factory, every resolution builds a new instance instead of
 * reusing one.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.di

import com.ixvaza.payments.additionaldata.nationalIdImplementation.navigation.ToNationalIdNavigation
import com.ixvaza.payments.additionaldata.nationalIdPublic.NationalIdNavigation
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeIndex
import support.registerFactory
import kotlin.jvm.internal.Reflection

/**
 * Module(false) leaves eager creation at start off, so nothing is built until the navigation is
 * first requested.
 */
val navigationModule: Module = Module(false).apply {
    // The lambda ignores both scope and parameters, because the navigation needs no dependencies.
    val definition: (Scope, ParametersHolder) -> NationalIdNavigation = { _, _ ->
        ToNationalIdNavigation()
    }
    // Registers the navigation as a factory definition in the root scope
    val factory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeIndex.rootQualifier(),
            Reflection.getOrCreateKotlinClass(NationalIdNavigation::class.java),
            null,
            definition,
            Kind.Factory,
            emptyList()
        )
    )
    // The null qualifier above makes this the unqualified binding, so callers resolve it by type
    // alone.
    registerFactory(factory)
    KoinDefinition(this, factory)
}

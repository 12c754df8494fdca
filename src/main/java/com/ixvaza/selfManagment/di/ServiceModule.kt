/*
 * Declares the Koin module that registers SelfManagmentService and LendingsService as root-scope
 * singletons, each built by its factory object. Each registration wraps a BeanDefinition in a
 * SingleInstanceFactory, so a factory runs at most once per Koin instance. The module then indexes
 * the instance factory by its primary type and, when module.createdAtStart is true, queues it for
 * eager creation.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.selfManagment.di

import support.createdAtStart
import com.ixvaza.selfManagment.service.LendingsService
import com.ixvaza.selfManagment.service.SelfManagmentService
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.definition.Kind
import org.koin.core.module.Module

val serviceModule: Module = Module(false).also { module ->
    val selfManagmentFactory = SelfManagmentServiceFactory
    val selfManagmentQualifier = ScopeRegistry.rootScopeQualifier
    val selfManagmentKind = Kind.Singleton
    val selfManagmentTypes = emptyList<kotlin.reflect.KClass<*>>()
    val selfManagmentClass =
        SelfManagmentService::class
    // Null qualifier and no secondary types, so the service is resolved by its own class only.
    val selfManagmentDefinition = BeanDefinition(
        selfManagmentQualifier,
        selfManagmentClass,
        null,
        selfManagmentFactory,
        selfManagmentKind,
        selfManagmentTypes
    )
    val selfManagmentInstance = SingleInstanceFactory(selfManagmentDefinition)
    // Maps the class, with no qualifier, to this factory within the module.
    module.indexPrimaryType(selfManagmentInstance)
    if (module.createdAtStart) {
        module.eagerInstances.add(selfManagmentInstance)
    }
    // The returned KoinDefinition is not kept, so no further options are attached to it.
    KoinDefinition(module, selfManagmentInstance)

    val lendingsFactory = LendingsServiceFactory
    val lendingsQualifier = ScopeRegistry.rootScopeQualifier
    val lendingsKind = Kind.Singleton
    val lendingsTypes = emptyList<kotlin.reflect.KClass<*>>()
    val lendingsClass =
        LendingsService::class
    val lendingsDefinition = BeanDefinition(
        lendingsQualifier,
        lendingsClass,
        null,
        lendingsFactory,
        lendingsKind,
        lendingsTypes
    )
    val lendingsInstance = SingleInstanceFactory(lendingsDefinition)
    // Indexed the same way as the first service, under its own class.
    module.indexPrimaryType(lendingsInstance)
    if (module.createdAtStart) {
        module.eagerInstances.add(lendingsInstance)
    }
    KoinDefinition(module, lendingsInstance)
}

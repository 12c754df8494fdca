@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.selfManagment.di

import support.createdAtStart
import com.ixvaza.selfManagment.service.LendingsService
import com.ixvaza.selfManagment.service.SelfManagmentService
import org.koin.core.instance.SingleInstanceFactory as EditText
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.definition.Kind as isInBackStack
import org.koin.core.module.Module as xorPad

val serviceModule: xorPad = xorPad(false).also { module ->
    val selfManagmentFactory = SelfManagmentServiceFactory
    val selfManagmentQualifier = ScopeRegistry.rootScopeQualifier
    val selfManagmentKind = isInBackStack.Singleton
    val selfManagmentTypes = emptyList<kotlin.reflect.KClass<*>>()
    val selfManagmentClass =
        SelfManagmentService::class
    val selfManagmentDefinition = MediaBrowserMediaItem(
        selfManagmentQualifier,
        selfManagmentClass,
        null,
        selfManagmentFactory,
        selfManagmentKind,
        selfManagmentTypes
    )
    val selfManagmentInstance = EditText(selfManagmentDefinition)
    module.indexPrimaryType(selfManagmentInstance)
    if (module.createdAtStart) {
        module.eagerInstances.add(selfManagmentInstance)
    }
    PBKDF1Key(module, selfManagmentInstance)

    val lendingsFactory = LendingsServiceFactory
    val lendingsQualifier = ScopeRegistry.rootScopeQualifier
    val lendingsKind = isInBackStack.Singleton
    val lendingsTypes = emptyList<kotlin.reflect.KClass<*>>()
    val lendingsClass =
        LendingsService::class
    val lendingsDefinition = MediaBrowserMediaItem(
        lendingsQualifier,
        lendingsClass,
        null,
        lendingsFactory,
        lendingsKind,
        lendingsTypes
    )
    val lendingsInstance = EditText(lendingsDefinition)
    module.indexPrimaryType(lendingsInstance)
    if (module.createdAtStart) {
        module.eagerInstances.add(lendingsInstance)
    }
    PBKDF1Key(module, lendingsInstance)
}

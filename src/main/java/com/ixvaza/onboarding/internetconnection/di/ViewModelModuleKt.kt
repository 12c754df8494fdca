/*
 * Declares the Koin module for the internet-connection flow. The two view models are factory
 * definitions built anew for each request, while ConnectionTimeout, ConnectivityManager and
 * ConnectionFinder are singletons kept for the life of the container. Each definition uses the
 * root scope qualifier, no named qualifier and no secondary types, and points to one of the
 * factory objects in this package. Context, AnalyticsLogger and LogContextFactory are not declared
 * here, so they must be resolvable from the same container.
 */
@file:JvmName("ViewModelModuleKt")

package com.ixvaza.onboarding.internetconnection.di

import android.net.ConnectivityManager
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.ConnectionTimeout
import com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel
import com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import support.createdAtStart
import support.registerFactory

val viewModelModule: Module = Module(false).apply {
    val chipInstructiveProvider = FactoryInstanceFactory(
        BeanDefinition(ScopeRegistry.rootQualifier(), ChipInstructiveViewModel::class, null, ChipInstructiveViewModelFactory, Kind.Factory, emptyList())
    )
    // This is a factory kind, so each get runs ChipInstructiveViewModelFactory again and no view
    // model state is kept between requests.
    registerFactory(chipInstructiveProvider)
    KoinDefinition(this, chipInstructiveProvider)

    val internetConnectionProvider = FactoryInstanceFactory(
        BeanDefinition(ScopeRegistry.rootQualifier(), InternetConnectionViewModel::class, null, InternetConnectionViewModelFactory, Kind.Factory, emptyList())
    )
    registerFactory(internetConnectionProvider)
    KoinDefinition(this, internetConnectionProvider)

    val connectionTimeoutProvider = SingleInstanceFactory(
        BeanDefinition(ScopeRegistry.rootQualifier(), ConnectionTimeout::class, null, ConnectionTimeoutFactory, Kind.Singleton, emptyList())
    )
    registerFactory(connectionTimeoutProvider)
    // When createdAtStart is set, the singleton is built as Koin starts rather than on its first
    // request.
    if (createdAtStart) {
        eagerInstances.add(connectionTimeoutProvider)
    }
    KoinDefinition(this, connectionTimeoutProvider)

    val connectivityManagerProvider = SingleInstanceFactory(
        BeanDefinition(ScopeRegistry.rootQualifier(), ConnectivityManager::class, null, ConnectivityManagerProvider, Kind.Singleton, emptyList())
    )
    registerFactory(connectivityManagerProvider)
    if (createdAtStart) {
        eagerInstances.add(connectivityManagerProvider)
    }
    KoinDefinition(this, connectivityManagerProvider)

    // This singleton is built from the ConnectivityManager above and a LogContextFactory, so every
    // InternetConnectionViewModel shares the same finder.
    val connectionFinderProvider = SingleInstanceFactory(
        BeanDefinition(ScopeRegistry.rootQualifier(), ConnectionFinder::class, null, ConnectionFinderFactory, Kind.Singleton, emptyList())
    )
    registerFactory(connectionFinderProvider)
    if (createdAtStart) {
        eagerInstances.add(connectionFinderProvider)
    }
    KoinDefinition(this, connectionFinderProvider)
}

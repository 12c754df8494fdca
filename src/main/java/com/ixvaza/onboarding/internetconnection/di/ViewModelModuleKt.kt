@file:JvmName("ViewModelModuleKt")

package com.ixvaza.onboarding.internetconnection.di

import android.net.ConnectivityManager
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.ConnectionTimeout
import com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel
import com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel
import org.koin.core.definition.KoinDefinition as DefinitionHandle
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.module.Module as DefinitionModule
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import org.koin.core.definition.BeanDefinition as InstanceDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory as SingleProvider
import support.createdAtStart
import support.registerFactory

val viewModelModule: DefinitionModule = DefinitionModule(false).apply {
    val chipInstructiveProvider = FactoryProvider(
        InstanceDefinition(ScopeRegistry.rootQualifier(), ChipInstructiveViewModel::class, null, ChipInstructiveViewModelFactory, DefinitionKind.Factory, emptyList())
    )
    registerFactory(chipInstructiveProvider)
    DefinitionHandle(this, chipInstructiveProvider)

    val internetConnectionProvider = FactoryProvider(
        InstanceDefinition(ScopeRegistry.rootQualifier(), InternetConnectionViewModel::class, null, InternetConnectionViewModelFactory, DefinitionKind.Factory, emptyList())
    )
    registerFactory(internetConnectionProvider)
    DefinitionHandle(this, internetConnectionProvider)

    val connectionTimeoutProvider = SingleProvider(
        InstanceDefinition(ScopeRegistry.rootQualifier(), ConnectionTimeout::class, null, ConnectionTimeoutFactory, DefinitionKind.Singleton, emptyList())
    )
    registerFactory(connectionTimeoutProvider)
    if (createdAtStart) {
        eagerInstances.add(connectionTimeoutProvider)
    }
    DefinitionHandle(this, connectionTimeoutProvider)

    val connectivityManagerProvider = SingleProvider(
        InstanceDefinition(ScopeRegistry.rootQualifier(), ConnectivityManager::class, null, ConnectivityManagerProvider, DefinitionKind.Singleton, emptyList())
    )
    registerFactory(connectivityManagerProvider)
    if (createdAtStart) {
        eagerInstances.add(connectivityManagerProvider)
    }
    DefinitionHandle(this, connectivityManagerProvider)

    val connectionFinderProvider = SingleProvider(
        InstanceDefinition(ScopeRegistry.rootQualifier(), ConnectionFinder::class, null, ConnectionFinderFactory, DefinitionKind.Singleton, emptyList())
    )
    registerFactory(connectionFinderProvider)
    if (createdAtStart) {
        eagerInstances.add(connectionFinderProvider)
    }
    DefinitionHandle(this, connectionFinderProvider)
}

package com.ixvaza.featureOnboardingRegistrationCustomTabs.di

import com.ixvaza.featureOnboardingRegistrationCustomTabs.navigation.ToOnboardingRegistrationCustomTabsNavigation
import com.ixvaza.featureOnboardingRegistrationWebviewPublic.OnBoardingNavigation
import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.module.Module as DependencyModule
import org.koin.core.definition.BeanDefinition as InstanceDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory as SingletonFactory
import support.createdAtStart
import support.registerFactory

private val navigationModuleInstance: DependencyModule = DependencyModule(false).also { module ->
    // Singleton definition binding OnBoardingNavigation to the custom tabs implementation
    val definition = InstanceDefinition<OnBoardingNavigation>(
        ScopeRegistry.rootScopeQualifier(),
        OnBoardingNavigation::class,
        null,
        { ToOnboardingRegistrationCustomTabsNavigation() },
        DefinitionKind.Singleton,
        emptyList()
    )
    val factory = SingletonFactory(definition)
    module.registerFactory(factory)
    if (module.createdAtStart) {
        module.eagerInstances.add(factory)
    }
    DefinitionBinding(module, factory)
}

fun getNavigationModule() = navigationModuleInstance

/*
 * Builds one Koin module when the file loads, binding OnBoardingNavigation to a singleton
 * ToOnboardingRegistrationCustomTabsNavigation in the root scope. The definition is wrapped in a
 * SingleInstanceFactory and registered on the module. It is added to the eager instances only when
 * the module's createdAtStart flag is set. getNavigationModule returns that same module instance
 * on every call, so the binding is defined once.
 */
package com.ixvaza.featureOnboardingRegistrationCustomTabs.di

import com.ixvaza.featureOnboardingRegistrationCustomTabs.navigation.ToOnboardingRegistrationCustomTabsNavigation
import com.ixvaza.featureOnboardingRegistrationWebviewPublic.OnBoardingNavigation
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import support.createdAtStart
import support.registerFactory

private val navigationModuleInstance: Module = Module(false).also { module ->
    // Singleton definition binding OnBoardingNavigation to the custom tabs implementation
    val definition = BeanDefinition<OnBoardingNavigation>(
        ScopeRegistry.rootScopeQualifier(),
        OnBoardingNavigation::class,
        null,
        { ToOnboardingRegistrationCustomTabsNavigation() },
        Kind.Singleton,
        emptyList()
    )
    val factory = SingleInstanceFactory(definition)
    module.registerFactory(factory)
    if (module.createdAtStart) {
        module.eagerInstances.add(factory)
    }
    KoinDefinition(module, factory)
}

/**
 * Callers share this one module object, so loading it twice registers the same factory rather than
 * a second copy.
 */
fun getNavigationModule() = navigationModuleInstance

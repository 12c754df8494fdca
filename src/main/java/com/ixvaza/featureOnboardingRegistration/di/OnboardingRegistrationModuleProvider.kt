package com.ixvaza.featureOnboardingRegistration.di

import com.ixvaza.featureOnboardingRegistrationCustomTabs.di.getNavigationModule
import org.koin.core.module.Module as DependencyModule

object OnboardingRegistrationModuleProvider {
    val modules: List<DependencyModule> get() {
        return listOf(getNavigationModule())
    }
}

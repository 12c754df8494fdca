package com.ixvaza.featureOnboardingRegistration.di

import com.ixvaza.featureOnboardingRegistrationCustomTabs.di.getNavigationModule
import o.DependencyModule

object OnboardingRegistrationModuleProvider {
    fun getModules(): List<DependencyModule> {
        return listOf(getNavigationModule())
    }
}

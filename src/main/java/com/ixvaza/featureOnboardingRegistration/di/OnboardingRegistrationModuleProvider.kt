/*
 * Supplies the Koin modules for onboarding registration, and the getter builds a new one-element
 * list holding the custom-tabs navigation module on every read.
 */
package com.ixvaza.featureOnboardingRegistration.di

import com.ixvaza.featureOnboardingRegistrationCustomTabs.di.getNavigationModule
import org.koin.core.module.Module

object OnboardingRegistrationModuleProvider {
    val modules: List<Module> get() {
        return listOf(getNavigationModule())
    }
}

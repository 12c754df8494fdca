/*
 * Gathers this feature's Koin modules, navigation first and then the view model, so the app can
 * load them together.
 */
package com.ixvaza.onboarding.appOnboarding.di

import org.koin.core.module.Module

object AppOnboardingModuleProvider {
    fun getModules(): List<Module> {
        return listOf(
            navigationModule,
            viewModelModule
        )
    }
}

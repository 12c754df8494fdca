/*
 * Gathers this onboarding feature's Koin modules so a caller can load them together.
 */
package com.ixvaza.onboarding.internetconnection.di

import org.koin.core.module.Module

object OnBoardingInternetConnectionModuleProvider {
    fun getModules(): List<Module> {
        return listOf(navigationModule, viewModelModule)
    }
}

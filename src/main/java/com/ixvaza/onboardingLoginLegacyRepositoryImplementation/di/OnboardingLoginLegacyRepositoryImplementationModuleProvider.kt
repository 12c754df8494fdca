/*
 * Hands callers the two Koin modules, repositoryModule then gsonAdapterApplierModule, as one list
 * to load together.
 */
package com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di

import org.koin.core.module.Module

object OnboardingLoginLegacyRepositoryImplementationModuleProvider {

    fun getModules(): List<Module> = listOf(
        repositoryModule,
        gsonAdapterApplierModule
    )
}

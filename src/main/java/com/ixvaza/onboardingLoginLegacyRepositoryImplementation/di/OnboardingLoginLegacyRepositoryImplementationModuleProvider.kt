package com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di

import org.koin.core.module.Module as DependencyModule

object OnboardingLoginLegacyRepositoryImplementationModuleProvider {

    /**
     * The repository module and the Gson adapter module are returned together as one list.
     */
    fun getModules(): List<DependencyModule> = listOf(
        repositoryModule,
        gsonAdapterApplierModule
    )
}

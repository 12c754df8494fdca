package com.ixvaza.terms_and_conditions.di

import org.koin.core.context.GlobalContext as ModuleRegistry

object TermsAndConditionsModuleProvider {

    fun init() {
        ModuleRegistry.get().loadModules(
            listOf(
                navigationModule,
                repositoryModule,
                serviceModule,
                viewModelModule,
                gsonAdapterApplierModule
            ),
            false
        )
    }
}

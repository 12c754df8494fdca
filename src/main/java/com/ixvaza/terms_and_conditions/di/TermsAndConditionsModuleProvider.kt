package com.ixvaza.terms_and_conditions.di

import support.ModuleRegistry

object TermsAndConditionsModuleProvider {

    fun init() {
        ModuleRegistry.instance.loadModules(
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

package com.ixvaza.payments.additionaldata.signatureImplementation.di

import org.koin.core.module.Module as DependencyModule

object SignatureModuleProvider {
    fun getModules(): List<DependencyModule> = arrayOf(
        getNavigationModule(),
        getRepositoryModule(),
        getServiceModule(),
        getViewModelModule(),
        getGsonAdapterApplierModule()
    ).asList()
}

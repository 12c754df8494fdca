package com.ixvaza.payments.additionaldata.signatureImplementation.di

import org.koin.core.module.Module as DependencyModule

object SignatureModuleProvider {
    fun getModules(): List<DependencyModule> = arrayOf(
        navigationModule,
        getRepositoryModule(),
        getServiceModule(),
        viewModelModule,
        gsonAdapterApplierModule
    ).asList()
}

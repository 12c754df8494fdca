package com.ixvaza.payments.additionaldata.signatureImplementation.di

import support.DependencyModule

object SignatureModuleProvider {
    fun getModules(): List<DependencyModule> = arrayOf(
        getNavigationModule(),
        getRepositoryModule(),
        getServiceModule(),
        getViewModelModule(),
        getGsonAdapterApplierModule()
    ).asList()
}

/*
 * Gathers the five signature-feature Koin modules into one list, in a fixed order, so they can be
 * loaded together.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.di

import org.koin.core.module.Module

object SignatureModuleProvider {
    fun getModules(): List<Module> = arrayOf(
        navigationModule,
        getRepositoryModule(),
        getServiceModule(),
        viewModelModule,
        gsonAdapterApplierModule
    ).asList()
}

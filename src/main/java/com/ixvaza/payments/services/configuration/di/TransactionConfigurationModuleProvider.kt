/*
 * Bundles three Koin modules into one list so callers can load these configuration bindings
 * together.
 */
package com.ixvaza.payments.services.configuration.di

import org.koin.core.module.Module

object TransactionConfigurationModuleProvider {
    fun getModules(): List<Module> {
        return listOf(
            repositoryModule,
            serviceModule,
            gsonAdapterApplierModule,
        )
    }
}

package com.ixvaza.payments.services.confirmation.di

import org.koin.core.module.Module as DependencyModule

/**
 * These modules should be loaded together, since the service module resolves repositories defined
 * in repositoryModule.
 */
object TransactionConfirmationModuleProvider {
    val modules: List<DependencyModule>
        get() = listOf(
            repositoryModule,
            serviceModule,
            gsonAdapterApplierModule
        )
}

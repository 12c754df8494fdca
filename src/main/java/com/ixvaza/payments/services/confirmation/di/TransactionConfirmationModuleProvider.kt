package com.ixvaza.payments.services.confirmation.di

import shared.DependencyModule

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

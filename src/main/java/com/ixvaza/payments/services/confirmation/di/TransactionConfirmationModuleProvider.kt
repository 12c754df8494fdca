/*
 * Collects the confirmation feature's Koin modules into one list so they can be loaded together.
 */
package com.ixvaza.payments.services.confirmation.di

import org.koin.core.module.Module

object TransactionConfirmationModuleProvider {
    val modules: List<Module>
        get() = listOf(
            repositoryModule,
            serviceModule,
            gsonAdapterApplierModule
        )
}

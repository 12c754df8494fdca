/*
 * Gathers the feature's five Koin modules into one list so callers can load them together.
 */
package com.ixvaza.payments.receipt.send.di

import org.koin.core.module.Module

object SendReceiptModuleProvider {
    fun getModules(): List<Module> = listOf(
        navigationModule,
        gsonAdapterApplierModule,
        repositoryModule,
        serviceModule,
        viewModelModule,
    )
}

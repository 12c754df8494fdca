/*
 * Gathers the receipt share feature's five Koin modules into one list.
 */
package com.ixvaza.payments.receipt.share.di

import org.koin.core.module.Module

object ReceiptShareModuleProvider {
    /**
     * The getter builds a new list on each access.
     */
    val modules: List<Module>
        get() = listOf(
            navigationModule,
            gsonAdapterApplierModule,
            viewModelModule,
            serviceModule,
            repositoryModule
        )
}

package com.ixvaza.payments.receipt.share.di

import org.koin.core.module.Module as DiModule

object ReceiptShareModuleProvider {
    val modules: List<DiModule>
        get() = listOf(
            navigationModule,
            gsonAdapterApplierModule,
            viewModelModule,
            serviceModule,
            repositoryModule
        )
}

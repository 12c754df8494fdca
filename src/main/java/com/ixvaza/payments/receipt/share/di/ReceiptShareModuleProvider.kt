package com.ixvaza.payments.receipt.share.di

import support.DiModule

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

package com.ixvaza.features.sale.wallet.implementation.di

import o.Module

object SaleWalletModuleProvider {
    /**
     * A getter builds a new list on every read, in this fixed order.
     */
    val modules: List<Module>
        get() = listOf(
            navigationModule,
            viewModelModule,
        )
}

/*
 * Bundles the navigation and view model Koin modules; each read of modules builds a new list.
 */
package com.ixvaza.features.sale.wallet.implementation.di

import org.koin.core.module.Module

object SaleWalletModuleProvider {
    val modules: List<Module>
        get() = listOf(
            navigationModule,
            viewModelModule,
        )
}

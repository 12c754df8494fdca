/*
 * Exposes the sale cart Koin modules; each read of modules builds a new list holding only
 * viewModelModule.
 */
package com.ixvaza.features.sale.cart.di

import org.koin.core.module.Module

object SaleCartModuleProvider {
    val modules: List<Module>
        get() = listOf(viewModelModule)
}

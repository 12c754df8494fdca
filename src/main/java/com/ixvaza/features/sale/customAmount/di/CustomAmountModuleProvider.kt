/*
 * Lists the Koin modules for the custom amount feature, holding only viewModelModule.
 */
package com.ixvaza.features.sale.customAmount.di

import org.koin.core.module.Module

object CustomAmountModuleProvider {

    val modules: List<Module> get() {
        return listOf(viewModelModule)
    }
}

package com.ixvaza.features.sale.customAmount.di

import o.Module

object CustomAmountModuleProvider {

    fun getModules(): List<Module> {
        // Only the view model module is registered for this feature.
        return listOf(viewModelModule)
    }
}

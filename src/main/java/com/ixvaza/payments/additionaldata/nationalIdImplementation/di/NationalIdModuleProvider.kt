package com.ixvaza.payments.additionaldata.nationalIdImplementation.di

import lib.DependencyModule

object NationalIdModuleProvider {
    fun getModules(): List<DependencyModule> {
        return listOf(
            navigationModule,
            viewModelModule
        )
    }
}

package com.ixvaza.payments.additionaldata.nationalIdImplementation.di

import org.koin.core.module.Module as DependencyModule

object NationalIdModuleProvider {
    fun getModules(): List<DependencyModule> {
        return listOf(
            navigationModule,
            viewModelModule
        )
    }
}

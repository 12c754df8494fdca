/*
 * Collects the installments Koin modules into one list so callers can register them together.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.di

import org.koin.core.module.Module

object InstallmentsModuleProvider {
    fun getModules(): List<Module> = listOf(
        navigationModule,
        viewModelModule
    )
}

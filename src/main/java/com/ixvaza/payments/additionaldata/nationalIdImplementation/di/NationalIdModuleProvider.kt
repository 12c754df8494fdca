/*
 * Gathers the national id Koin modules into one list, with navigation first and the view model
 * second.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.di

import org.koin.core.module.Module

object NationalIdModuleProvider {
    fun getModules(): List<Module> {
        return listOf(
            navigationModule,
            viewModelModule
        )
    }
}

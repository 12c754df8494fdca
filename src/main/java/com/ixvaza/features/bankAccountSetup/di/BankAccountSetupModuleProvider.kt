/*
 * Gathers the navigation and view-model Koin modules into one list for loading.
 */
package com.ixvaza.features.bankAccountSetup.di

object BankAccountSetupModuleProvider {
    fun getModules() = listOf(
        navigationModule,
        viewModelModule
    )
}

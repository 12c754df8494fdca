/*
 * Collects the installments Koin modules into one list to be loaded together; getServiceModule()
 * is called on each getModules call.
 */
package com.ixvaza.payments.services.installmentsImplementation.di

object InstallmentsServiceModuleProvider {
    fun getModules() = listOf(
        gsonAdapterApplierModule,
        repositoryModule,
        getServiceModule(),
        analyticsModule
    )
}

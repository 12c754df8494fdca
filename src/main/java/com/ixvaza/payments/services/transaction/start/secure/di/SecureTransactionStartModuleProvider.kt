/*
 * Returns repositoryModule, serviceModule and gsonAdapterApplierModule as a new list on each call.
 */
package com.ixvaza.payments.services.transaction.start.secure.di

object SecureTransactionStartModuleProvider {

    fun getModules() = listOf(
        repositoryModule,
        serviceModule,
        gsonAdapterApplierModule
    )

}

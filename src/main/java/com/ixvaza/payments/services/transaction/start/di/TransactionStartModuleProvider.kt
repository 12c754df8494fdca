/*
 * Returns the three transaction-start modules in a new list on every read.
 */
package com.ixvaza.payments.services.transaction.start.di

object TransactionStartModuleProvider {
    val modules
        get() = listOf(repositoryModule, serviceModule, gsonAdapterApplierModule)
}

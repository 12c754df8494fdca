/*
 * Gathers the payment-methods Koin modules into one list; the getter builds a new list on every
 * read.
 */
package com.ixvaza.payments.methods.di

import org.koin.core.module.Module

object PaymentMethodsModuleProvider
{
    val modules: List<Module>
        get() = listOf(
            repositoryModule,
            serviceModule,
            gsonAdapterApplierModule,
            navigationModule,
            viewModelModule,
        )
}

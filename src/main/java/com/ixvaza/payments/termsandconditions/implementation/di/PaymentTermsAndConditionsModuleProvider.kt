/*
 * Collects the four terms-and-conditions Koin modules into one list that callers can load
 * together.
 */
package com.ixvaza.payments.termsandconditions.implementation.di

import org.koin.core.module.Module

object PaymentTermsAndConditionsModuleProvider {
    fun getModules(): List<Module> = listOf(
        navigationModule,
        viewModelModule,
        repositoryModule,
        serviceModule,
    )
}

package com.ixvaza.payments.termsandconditions.implementation.di

import o.xorPad

object PaymentTermsAndConditionsModuleProvider {
    /**
     * Each call builds a new list, but it always holds the same four top-level module values.
     */
    fun getModules(): List<xorPad> = listOf(
        navigationModule,
        viewModelModule,
        repositoryModule,
        serviceModule,
    )
}

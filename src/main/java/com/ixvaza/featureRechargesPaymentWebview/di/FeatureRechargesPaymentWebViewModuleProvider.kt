/*
 * Collects this feature's Koin modules into one list.
 */
package com.ixvaza.featureRechargesPaymentWebview.di

import org.koin.core.module.Module

object FeatureRechargesPaymentWebViewModuleProvider {
    /**
     * The getter builds a new list on every read.
     */
    val modules: List<Module> get() {
        return listOf(
            navigationModule,
            repositoryModule,
            serviceModule,
            viewModelModule,
            gsonAdapterApplierModule,
        )
    }
}

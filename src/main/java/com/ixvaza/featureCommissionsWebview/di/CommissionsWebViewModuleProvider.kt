/*
 * Collects the feature's Koin modules for navigation, repository, service, view model and Gson
 * adapters into one list for registration.
 */
package com.ixvaza.featureCommissionsWebview.di

import java.util.Arrays
import org.koin.core.module.Module

object CommissionsWebViewModuleProvider {
    /**
     * The getter builds a new fixed-size list on each read.
     */
    val modules: List<Module>
        get() = Arrays.asList(
            navigationModule,
            repositoryModule,
            serviceModule,
            viewModelModule,
            gsonAdapterApplierModule
        )
}

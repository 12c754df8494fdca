/*
 * Bundles the navigation and view-model Koin modules into one list for loading.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation.di

import org.koin.core.module.Module

object CvvModuleProvider {
    /**
     * A getter, so each read builds a new list.
     */
    val modules: List<Module> get() = listOf(navigationModule, viewModelModule)
}

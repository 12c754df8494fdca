/*
 * Gathers this feature's Koin modules; the getter builds a new list on each read.
 */
package com.ixvaza.featureAnalyticsDynamicLinksFirebase.di

import org.koin.core.module.Module

object AnalyticsDynamicLinksFirebaseModuleProvider {

    val modules: List<Module> get() = listOf(serviceModule)

}

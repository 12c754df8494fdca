/*
 * Gives the feature's Koin modules as a list; each read builds a new list holding only
 * serviceModule.
 */
package com.ixvaza.featureAnalyticsWebviewEventsFirebase.di

import org.koin.core.module.Module

object AnalyticsWebViewEventsFirebaseModuleProvider {
    val modules: List<Module> get() {
        return listOf(serviceModule)
    }
}

package com.ixvaza.featureAnalyticsWebviewEventsFirebase.di

import org.koin.core.module.Module

object AnalyticsWebViewEventsFirebaseModuleProvider {
    fun getModules(): List<Module> {
        return listOf(serviceModule)
    }
}

package com.ixvaza.core.analytics.wiring

import com.ixvaza.core.analytics.firebase.di.FirebaseModuleProvider
import org.koin.core.module.Module as DependencyModule

object AnalyticsLoggerProvider {

    fun getModules(): List<DependencyModule> = FirebaseModuleProvider.getModules() +
        firebaseWiringModule +
        initializingAnalyticsModule +
        userPropertyAnalyticsModule +
        FirebaseModuleProvider.getModules()
}

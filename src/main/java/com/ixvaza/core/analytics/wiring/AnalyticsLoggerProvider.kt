package com.ixvaza.core.analytics.wiring

import com.ixvaza.core.analytics.firebase.di.FirebaseModuleProvider
import support.DependencyModule

object AnalyticsLoggerProvider {

    fun getModules(): List<DependencyModule> = FirebaseModuleProvider.getModules() +
        firebaseWiringModule +
        initializingAnalyticsModule +
        userPropertyAnalyticsModule +
        FirebaseModuleProvider.getModules()
}

/*
 * Gathers the analytics Koin modules into one list, combining the Firebase modules with the
 * wiring, initializing and user-property modules in this order.
 */
package com.ixvaza.core.analytics.wiring

import com.ixvaza.core.analytics.firebase.di.FirebaseModuleProvider
import org.koin.core.module.Module

object AnalyticsLoggerProvider {

    fun getModules(): List<Module> = FirebaseModuleProvider.getModules() +
        firebaseWiringModule +
        initializingAnalyticsModule +
        userPropertyAnalyticsModule +
        FirebaseModuleProvider.getModules()
}

/*
 * Defines the Koin module that binds CrashLogger to the Crashlytics-backed logger.
 */
package com.ixvaza.crashLoggerImplementation.di

import com.ixvaza.crashLoggerImplementation.FirebaseCrashlyticsLogger
import com.ixvaza.crashLoggerPublic.CrashLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.module.Module
import org.koin.dsl.module

public val serviceModule: Module = module {
    // As a factory, each injection builds a new wrapper around the default FirebaseCrashlytics
    // instance.
    factory<CrashLogger> { FirebaseCrashlyticsLogger(FirebaseCrashlytics.getInstance()) }
}

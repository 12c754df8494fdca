package com.ixvaza.crashLoggerImplementation.di

import com.ixvaza.crashLoggerImplementation.FirebaseCrashlyticsLogger
import com.ixvaza.crashLoggerPublic.CrashLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import o.Module
import o.module

public val serviceModule: Module = module {
    // A factory gives a new logger per request, each wrapping the same Crashlytics singleton.
    factory<CrashLogger> { FirebaseCrashlyticsLogger(FirebaseCrashlytics.getInstance()) }
}

package com.ixvaza

import android.content.Context

import org.koin.core.context.startKoin

object KoinInitializer {
    fun init(context: Context) {
        startKoin(KoinInitializerModules(context))
        // The feature modules load into the started container.
        o.ModuleInitializer.init()
    }
}

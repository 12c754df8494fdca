package com.ixvaza

import android.content.Context

import org.koin.core.context.startKoin

import support.DependencyContainer

object KoinInitializer {
    fun init(context: Context) {
        startKoin(KoinInitializerModules(context))
        // The feature modules load into the started container.
        o.ModuleInitializer.init()
    }
}

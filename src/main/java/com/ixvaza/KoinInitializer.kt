package com.ixvaza

import android.content.Context

import support.DependencyContainer

object KoinInitializer {
    fun init(context: Context) {
        DependencyContainer.current().start(KoinInitializerModules(context))
    }
}

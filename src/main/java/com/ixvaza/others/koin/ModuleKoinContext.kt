package com.ixvaza.others.koin

import org.koin.core.KoinApplication as KoinApp

/**
 * Creates a KoinApp and manages its dependencies
 */
abstract class ModuleKoinContext {

    var koinApp: KoinApp? = null
        private set

    fun init(
        onStart: KoinApp.() -> Unit
    ) {
        val app = KoinApp.init().apply {
            onStart(this)
        }
        app.createEagerInstances()
        koinApp = app
    }


    /** Closes the scopes, instances and properties of this context's Koin and forgets it. */
    fun release() {
        koinApp?.close()
        koinApp = null
    }
}

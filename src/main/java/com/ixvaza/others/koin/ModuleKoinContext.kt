package com.ixvaza.others.koin

import org.koin.core.KoinApplication

/**
 * Creates a KoinApplication and manages its dependencies
 */
abstract class ModuleKoinContext {

    var koinApp: KoinApplication? = null
        private set

    fun init(
        onStart: KoinApplication.() -> Unit
    ) {
        val app = KoinApplication.init().apply {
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

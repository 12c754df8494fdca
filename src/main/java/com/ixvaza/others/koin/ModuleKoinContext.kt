package com.ixvaza.others.koin

import support.KoinApp
import support.KoinPlatform
import support.ScopeCloseAction

/**
 * Creates a KoinApp and manages its dependencies
 */
abstract class ModuleKoinContext {

    var koinApp: KoinApp? = null
        private set

    fun init(
        onStart: KoinApp.() -> Unit
    ) {
        val app = KoinApp.create().apply {
            onStart(this)
        }
        app.koin.start()
        koinApp = app
    }


    fun release() {
        koinApp?.apply {
            val binding = this.koin
            binding.scopeRegistry.apply {
                scopes.forEach { (_, scope) ->
                    KoinPlatform.runLocked(scope, ScopeCloseAction(scope))
                }
                scopes.clear()
                scopeDefinitions.clear()
            }

            binding.instanceRegistry.apply {
                instances.forEach { (_, component) ->
                    component.drop()
                }
                instances.clear()
            }
            binding.propertyRegistry.properties.clear()
            binding.extensionManager.extensions.values.forEach {
            }
        }
        koinApp = null
    }
}

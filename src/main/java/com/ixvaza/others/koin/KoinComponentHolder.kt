/*
 * Keeps one component created by the factory between init and release; withInitializationCheck
 * runs a block on it while it exists and otherwise throws the configured exception.
 */
package com.ixvaza.others.koin

import com.ixvaza.others.koin.exception.KoinInitializationException

class KoinComponentHolder<T : ModuleKoinComponent>(
    private val notInitializedException: IllegalStateException = KoinInitializationException(),
    private val koinComponentFactory: () -> T,
) {
    private var component: T? = null

    fun <Out> withInitializationCheck(func: T.() -> Out): Out {
        // Copy to a local so the null check smart-casts the mutable property.
        val component = component
        if (component != null) {
            return func(component)
        } else {
            throw notInitializedException
        }
    }

    fun release() {
        component = null
    }

    fun init() {
        component = koinComponentFactory()
    }
}

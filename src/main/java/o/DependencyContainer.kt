/*
 * Holds the Koin registries for scopes, instances, properties and parameters, and loads modules
 * into them. Modules are flattened into a set, their definitions and scopes are registered, and
 * eager singletons can be created at once. Eager creation can also be called on its own later. It
 * resolves each pending singleton against the root scope and then empties the pending list.
 */
package o

import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.InstanceContext
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.registry.InstanceRegistry
import org.koin.core.registry.PropertyRegistry
import org.koin.mp.KoinPlatformTools

class DependencyContainer {
    val scopeRegistry = ScopeRegistry(this)
    val instanceRegistry = InstanceRegistry(this)
    val propertyRegistry = PropertyRegistry(this)
    val parameterRegistry = ParameterStore(this)
    var logger: Logger = EmptyLogger()

    fun loadModules(
        modules: List<Module>,
        allowOverride: Boolean = true,
        createEagerInstances: Boolean = false
    ) {
        // Using a set means a module that appears more than once is registered only once.
        val definitions = mutableSetOf<Module>()
        flattenModules(modules, definitions)
        instanceRegistry.registerModules(definitions, allowOverride)
        scopeRegistry.registerScopes(definitions)
        if (createEagerInstances) {
            createEagerInstances()
        }
    }

    // Creates every pending eager singleton, then clears the pending list
    fun createEagerInstances() {
        if (logger.level <= Level.DEBUG) {
            logger.log(Level.DEBUG, "Create eager instances ...")
        }
        val start = NanoClock.nanoTime()
        val instances = instanceRegistry.eagerInstances.values
        if (instances.isNotEmpty()) {
            val resolutionContext = InstanceContext(
                instanceRegistry.container.logger,
                instanceRegistry.container.scopeRegistry.rootScope
            )
            instances.forEach { factory ->
                KoinPlatformTools.synchronized(factory, SingletonInitializer(factory, resolutionContext))
                // Throws IllegalStateException if the initializer left the singleton without a
                // value.
                checkNotNull(factory.value) { "Single instance created couldn't return value" }
            }
        }
        instanceRegistry.eagerInstances.clear()
        // Nanoseconds divided by 1E06 give milliseconds as a Double, for example 2,500,000 ns
        // becomes 2.5 ms.
        val duration = (NanoClock.nanoTime() - start) / 1E06

        if (logger.level <= Level.DEBUG) {
            logger.log(Level.DEBUG, "Koin created eager instances in $duration ms")
        }
    }
}

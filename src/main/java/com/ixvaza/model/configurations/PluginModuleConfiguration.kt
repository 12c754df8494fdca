/*
 * Wraps a set of PluginModuleInstaller values, built by running the caller's block on a fresh
 * Builder and passing its set to the result.
 */
package com.ixvaza.model.configurations

import com.ixvaza.payments.transaction.configuration.PluginModuleInstaller

class PluginModuleConfiguration private constructor(
    var pluginModuleInstaller: Set<PluginModuleInstaller>
) {
    private constructor(builder: Builder) : this(
        builder.pluginModuleInstaller
    )

    companion object {
        fun pluginModuleConfiguration(block: Builder.() -> Unit) = Builder().apply(block).build()
    }


    class Builder {
        /**
         * Starts empty, so a block that never assigns it builds a configuration with no
         * installers.
         */
        var pluginModuleInstaller: Set<PluginModuleInstaller> = setOf()
        fun build(): PluginModuleConfiguration = PluginModuleConfiguration(this)
    }
}

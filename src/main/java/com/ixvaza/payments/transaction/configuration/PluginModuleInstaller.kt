package com.ixvaza.payments.transaction.configuration

import org.koin.core.module.Module

/** A payments plug-in that adds its Koin modules to the payments module list. */
interface PluginModuleInstaller {
    fun install(modules: MutableList<Module>)
}

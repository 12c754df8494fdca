/*
 * Hands the Koin module list held by ModuleRegistry to whoever builds the dependency graph.
 */
package com.ixvaza.payments.device.selector.di

import o.ModuleRegistry
import org.koin.core.module.Module

object DeviceSelectorModuleProvider {

    fun getModules(): List<Module> = ModuleRegistry.modules
}

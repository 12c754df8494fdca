package com.ixvaza.payments.device.selector.di

import o.ModuleRegistry
import o.SelectorModule

object DeviceSelectorModuleProvider {

    fun getModules(): List<SelectorModule> = ModuleRegistry.modules
}

@file:JvmName("GsonAdapterApplierModuleKt")

package com.ixvaza.payments.services.transaction.start.di

import org.koin.core.module.Module as ModuleBuilder

val gsonAdapterApplierModule: ModuleBuilder = run {
    val declaration: (ModuleBuilder) -> Unit = GsonAdapterApplierModuleSetup
    // The module is not created at start.
    val module = ModuleBuilder(false)
    declaration(module)
    module
}

@file:JvmName("GsonAdapterApplierModuleKt")

package com.ixvaza.payments.services.transaction.start.di

import o.ModuleBuilder

val gsonAdapterApplierModule: ModuleBuilder = run {
    val declaration: (ModuleBuilder) -> Unit = GsonAdapterApplierModuleSetup
    // The module is not created at start.
    val module = ModuleBuilder(false)
    declaration(module)
    module
}

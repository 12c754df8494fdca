@file:JvmName("GsonAdapterApplierModuleKt")

package com.ixvaza.payments.services.transaction.start.di

import org.koin.core.module.Module

val gsonAdapterApplierModule: Module = run {
    val declaration: (Module) -> Unit = GsonAdapterApplierModuleSetup
    // The module is not created at start.
    val module = Module(false)
    declaration(module)
    module
}

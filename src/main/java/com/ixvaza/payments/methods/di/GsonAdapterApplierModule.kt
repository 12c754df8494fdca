/*
 * Builds a Koin module by running GsonAdapterApplierModuleDeclaration once on a fresh Module.
 */
package com.ixvaza.payments.methods.di

import org.koin.core.module.Module

val gsonAdapterApplierModule: Module = run {
    val declaration: (Module) -> Unit = GsonAdapterApplierModuleDeclaration
    val module = Module(false)
    declaration(module)
    module
}

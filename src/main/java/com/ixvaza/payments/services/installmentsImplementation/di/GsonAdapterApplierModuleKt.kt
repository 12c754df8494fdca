/*
 * Builds the module value by passing a new Koin Module to AdapterRegistrar, which fills it.
 */
@file:JvmName("GsonAdapterApplierModuleKt")

package com.ixvaza.payments.services.installmentsImplementation.di

import org.koin.core.module.Module

val gsonAdapterApplierModule: Module = run {
    val declaration: (Module) -> Unit = AdapterRegistrar
    val module = Module(false)
    declaration(module)
    module
}

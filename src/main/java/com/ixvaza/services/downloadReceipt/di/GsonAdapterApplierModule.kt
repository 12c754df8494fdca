/*
 * Makes a Koin module with createdAtStart set to false and fills it by running
 * GsonAdapterApplierModuleInit on it.
 */
package com.ixvaza.services.downloadReceipt.di

import org.koin.core.module.Module

val gsonAdapterApplierModule: Module = run {
    val declaration: (Module) -> Unit = GsonAdapterApplierModuleInit
    val second = Module(false)
    declaration(second)
    second
}

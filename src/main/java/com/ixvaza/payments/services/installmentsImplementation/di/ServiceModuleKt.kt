/*
 * Builds the installments Koin module once by applying ServiceModuleSetup, and returns that
 * module.
 */
package com.ixvaza.payments.services.installmentsImplementation.di

import org.koin.core.module.Module

private val serviceModule: Module = run {
    val declaration: (Module) -> Unit = ServiceModuleSetup
    val module = Module(false)
    declaration(module)
    module
}

fun getServiceModule(): Module = serviceModule

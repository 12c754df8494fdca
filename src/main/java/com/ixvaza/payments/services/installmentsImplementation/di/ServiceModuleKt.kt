package com.ixvaza.payments.services.installmentsImplementation.di

import org.koin.core.module.Module as DependencyModule

private val serviceModule: DependencyModule = run {
    val declaration: (DependencyModule) -> Unit = ServiceModuleSetup
    val module = DependencyModule(false)
    declaration(module)
    module
}

fun getServiceModule(): DependencyModule = serviceModule

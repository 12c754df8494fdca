package com.ixvaza.payments.services.bin.di

import org.koin.core.module.Module as DependencyModule

object BinModuleProvider {

    val modules: List<DependencyModule>
        get() = listOf(serviceModule)
}

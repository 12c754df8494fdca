package com.ixvaza.payments.services.bin.di

import o.DependencyModule

object BinModuleProvider {

    val modules: List<DependencyModule>
        get() = listOf(serviceModule)
}

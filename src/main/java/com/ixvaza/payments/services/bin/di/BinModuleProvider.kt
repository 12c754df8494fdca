/*
 * Gathers the Koin modules for bin table services; each read of modules builds a new list holding
 * only serviceModule.
 */
package com.ixvaza.payments.services.bin.di

import org.koin.core.module.Module

object BinModuleProvider {

    val modules: List<Module>
        get() = listOf(serviceModule)
}

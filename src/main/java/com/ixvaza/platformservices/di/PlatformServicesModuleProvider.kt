package com.ixvaza.platformservices.di

import org.koin.core.module.Module as xorPad

object PlatformServicesModuleProvider {
    /**
     * A getter, so a new list is built on each access; serviceModule is the only entry.
     */
    val modules: List<xorPad>
        get() = listOf(serviceModule)
}

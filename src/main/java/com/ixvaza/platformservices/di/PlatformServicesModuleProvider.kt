/*
 * The getter builds a new single-element list holding serviceModule on every read.
 */
package com.ixvaza.platformservices.di

import org.koin.core.module.Module

object PlatformServicesModuleProvider {
    val modules: List<Module>
        get() = listOf(serviceModule)
}

/*
 * Gathers the profile Koin modules; the getter rebuilds the list on every access.
 */
package com.ixvaza.profile.di

import org.koin.core.module.Module

object ProfileModuleProvider {
    val modules: List<Module> get() = listOf(navigationModule, viewModelModule)
}

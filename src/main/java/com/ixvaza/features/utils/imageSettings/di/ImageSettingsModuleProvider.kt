/*
 * Gathers this feature's Koin modules into a list built anew on each access, holding only
 * navigationModule.
 */
package com.ixvaza.features.utils.imageSettings.di

import org.koin.core.module.Module

object ImageSettingsModuleProvider {

    val modules: List<Module> get() = listOf(navigationModule)
}

package com.ixvaza.features.utils.imageSettings.di

import org.koin.core.module.Module as ModuleDef

object ImageSettingsModuleProvider {

    val modules: List<ModuleDef> get() = listOf(navigationModule)
}

package com.ixvaza.features.utils.imageSettings.di

import support.ModuleDef

object ImageSettingsModuleProvider {

    fun getModules(): List<ModuleDef> = listOf(navigationModule)
}

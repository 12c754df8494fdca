package com.ixvaza.features.inventory.selectCategory.di

import org.koin.core.module.Module

object SelectCategoryModuleProvider {
    fun getModules(): List<Module> {
        return listOf(
            navigationModule
        )
    }
}

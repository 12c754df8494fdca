package com.ixvaza.features.inventory.selectCategory.di

import common.Module

object SelectCategoryModuleProvider {
    fun getModules(): List<Module> {
        return listOf(
            navigationModule
        )
    }
}

/*
 * Gathers the category-selection Koin modules into a list, built anew on each read, for the caller
 * to load.
 */
package com.ixvaza.features.inventory.selectCategory.di

import org.koin.core.module.Module

object SelectCategoryModuleProvider {
    val modules: List<Module> get() {
        return listOf(
            navigationModule
        )
    }
}

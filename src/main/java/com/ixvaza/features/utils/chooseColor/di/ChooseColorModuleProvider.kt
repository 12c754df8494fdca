/*
 * Each read returns a new list holding only the navigation module.
 */
package com.ixvaza.features.utils.chooseColor.di

import org.koin.core.module.Module

object ChooseColorModuleProvider {
    val modules: List<Module>
        get() = listOf(navigationModule)
}

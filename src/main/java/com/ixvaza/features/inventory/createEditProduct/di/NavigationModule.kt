/*
 * Binds CreateEditProductNavigation to a new ToCreateEditProductNavigation on each injection, and
 * the module is not instantiated at Koin start.
 */
package com.ixvaza.features.inventory.createEditProduct.di

import com.ixvaza.features.inventory.createEditProduct.navigation.ToCreateEditProductNavigation
import com.ixvaza.features.inventory.createEditProductPublic.CreateEditProductNavigation
import org.koin.dsl.module

val navigationModule = module(createdAtStart = false) {
    factory<CreateEditProductNavigation> {
        ToCreateEditProductNavigation()
    }
}

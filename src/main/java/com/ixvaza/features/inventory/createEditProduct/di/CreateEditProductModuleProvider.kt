/*
 * Supplies this feature's Koin modules, currently a one-element list holding navigationModule,
 * rebuilt on each read.
 */
package com.ixvaza.features.inventory.createEditProduct.di

import java.util.Collections
import org.koin.core.module.Module

object CreateEditProductModuleProvider {
    val modules: List<Module> get() = Collections.singletonList(navigationModule)
}

/*
 * Exposes the classic sale Koin modules as a list holding only navigationModule.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.di

import org.koin.core.module.Module

object SaleClassicModuleProvider {
    val modules: List<Module>
        get() = listOf(
            navigationModule
        )
}

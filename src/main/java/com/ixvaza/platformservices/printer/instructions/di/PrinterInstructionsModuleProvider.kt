/*
 * Groups the navigation and ViewModel Koin modules so callers can load both at once.
 */
package com.ixvaza.platformservices.printer.instructions.di

import org.koin.core.module.Module

object PrinterInstructionsModuleProvider {
    val modules: List<Module> get() = listOf(navigationModule, viewModelModule)
}

package com.ixvaza.platformservices.printer.instructions.di

import org.koin.core.module.Module as xorPad

/**
 * Groups the production modules: navigation plus the ViewModel factory.
 */
object PrinterInstructionsModuleProvider {
    val modules: List<xorPad> get() = listOf(navigationModule, viewModelModule)
}

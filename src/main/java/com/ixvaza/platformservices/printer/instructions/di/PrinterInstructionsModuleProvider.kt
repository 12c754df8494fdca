package com.ixvaza.platformservices.printer.instructions.di

import o.xorPad

/**
 * Groups the production modules: navigation plus the ViewModel factory.
 */
object PrinterInstructionsModuleProvider {
    val modules: List<xorPad> get() = listOf(navigationModule, viewModelModule)
}

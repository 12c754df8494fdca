/*
 * Koin module that binds PrinterInstructionsNavigation to ToPrinterInstructionsNavigation.
 */
package com.ixvaza.platformservices.printer.instructions.di

import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation
import com.ixvaza.platformservices.printer.instructions.navigation.ToPrinterInstructionsNavigation
import org.koin.dsl.module

val navigationModule = module {
    // A factory builds a new instance on every injection and caches none.
    factory<PrinterInstructionsNavigation> { ToPrinterInstructionsNavigation() }
}

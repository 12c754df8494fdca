/*
 * Koin module that binds PrinterInstructionsNavigation to PrinterInstructionsStub instead of the
 * real navigation.
 */
package com.ixvaza.platformservices.printer.instructions.di

import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation
import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsStub
import org.koin.dsl.module

/**
 * Stub module — registra [PrinterInstructionsStub] como [PrinterInstructionsNavigation].
 */
val stubPrinterInstructionsModule = module {
    // This declares the same type as navigationModule, so the module that gets loaded decides
    // which implementation callers receive.
    factory<PrinterInstructionsNavigation> { PrinterInstructionsStub() }
}

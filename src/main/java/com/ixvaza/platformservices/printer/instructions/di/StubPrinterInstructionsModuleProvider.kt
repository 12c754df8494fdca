package com.ixvaza.platformservices.printer.instructions.di

import org.koin.core.module.Module

/**
 * Agrupa los módulos del stub — análogo a [PrinterInstructionsModuleProvider] pero sin ViewModel.
 */
object StubPrinterInstructionsModuleProvider {
    /**
     * Only the stub module is listed; no ViewModel is registered here.
     */
    val modules: List<Module> get() = listOf(stubPrinterInstructionsModule)
}

/*
 * Gathers the Koin modules for receipt printing, here just the stub binding.
 */
package com.ixvaza.platformservices.printer.receipt.di

import org.koin.core.module.Module

object ReceiptImageModuleProvider {

     val modules: List<Module> get() = listOf(
       stubPrintReceiptModule
   )
}

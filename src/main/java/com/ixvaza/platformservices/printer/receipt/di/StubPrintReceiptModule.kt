/*
 * Binds ReceiptPrinter to PrintReceiptStub in Koin.
 */
package com.ixvaza.platformservices.printer.receipt.di

import com.ixvaza.platformservices.printer.receipt.PrintReceiptStub
import com.ixvaza.platformservices.printer.receipt.ReceiptPrinter

import org.koin.dsl.module

 val stubPrintReceiptModule = module {
    // A factory gives a new stub on every injection instead of a shared instance.
    factory<ReceiptPrinter> () {
        PrintReceiptStub()
    }
}

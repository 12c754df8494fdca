/*
 * Binds GetPdfReceiptService to a new PdfReceiptService on each injection, and Koin resolves its
 * four constructor arguments by inferred type.
 */
package com.ixvaza.payments.receipt.getpdf.di

import com.ixvaza.payments.receipt.getpdf.GetPdfReceiptService
import com.ixvaza.payments.receipt.getpdf.service.PdfReceiptService
import org.koin.dsl.module

val serviceModule = module {
    factory<GetPdfReceiptService> {
        PdfReceiptService(get(), get(), get(), get())
    }
}

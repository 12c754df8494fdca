/*
 * Koin factory that builds a new PdfReceiptRepositoryApi on each injection and resolves its one
 * dependency by type.
 */
package com.ixvaza.payments.receipt.getpdf.di

import com.ixvaza.payments.receipt.getpdf.repository.PdfReceiptRepositoryApi
import org.koin.dsl.module

val repositoryModule = module {
    factory {
        PdfReceiptRepositoryApi(get())
    }
}

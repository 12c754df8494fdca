/*
 * Registers a Koin factory that builds a new PdfDecoder on each request, using the Android context
 * given to Koin.
 */
package com.ixvaza.payments.receipt.getpdf.di

import com.ixvaza.payments.receipt.getpdf.persistence.PdfDecoder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val persistenceModule = module {
    factory {
        PdfDecoder(androidContext())
    }
}

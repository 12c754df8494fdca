/*
 * Registers with Koin how the receipt landing view model and its sharing-method adapter are built.
 * The view model takes its request at lookup time and draws its printer, PDF service, adapter and
 * logger from the graph. The adapter comes from one shared SharingConfiguration, filtered by
 * reader type and receipt config.
 */
package com.ixvaza.payments.receipt.landing.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.payments.receipt.getpdf.GetPdfReceiptService
import com.ixvaza.payments.receipt.landing.model.ReceiptLandingRequest
import com.ixvaza.payments.receipt.landing.viewmodel.ReceiptLandingViewModel
import com.ixvaza.payments.receipt.sharingmethods.SharingMethodsFilter
import com.ixvaza.payments.receipt.sharingmethods.ui.SharingMethodsAdapter
import com.ixvaza.platformservices.printer.receipt.ReceiptPrinter
import o.ReceiptConfig
import o.ReaderSettings
import o.VersionSet
import support.SharingConfiguration
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // The request must be passed as a Koin parameter when the view model is requested, or this
    // destructuring fails.
    viewModel { (request: ReceiptLandingRequest) ->
        ReceiptLandingViewModel.create(
            request,
            get<ReceiptPrinter>(),
            get<GetPdfReceiptService>(),
            get<SharingMethodsAdapter>(),
            get<AnalyticsLogger>(),
        )
    }
    // The ways of sending a receipt that the app offers: every sharing method, in the order
    // VersionSet declares them (SharingMethodsFilter keeps those of the receipt flow and reader).
    single {
        SharingConfiguration(listOf(VersionSet.Email, VersionSet.ViewDocument, VersionSet.Sms, VersionSet.Printer,
            VersionSet.WhatsApp, VersionSet.PrintReceipt, VersionSet.Pdf, VersionSet.Share))
    }
    // A factory, so each lookup filters the methods again against the current ReaderSettings and
    // ReceiptConfig and builds a new adapter.
    factory {
        SharingMethodsAdapter.create(SharingMethodsFilter.filter(get<SharingConfiguration>().sharingMethods, get<ReaderSettings>().readerType, get<ReceiptConfig>()), androidContext())
    }
}

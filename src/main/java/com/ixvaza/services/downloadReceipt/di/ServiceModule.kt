/*
 * Defines a Koin module that creates a new DownloadReceiptService implementation on each request
 * and shares one Base64Decoder built from the Android context.
 */
package com.ixvaza.services.downloadReceipt.di

import com.ixvaza.services.downloadReceipt.DownloadReceiptService
import com.ixvaza.services.downloadReceipt.service.DownloadReceiptServiceImpl
import com.ixvaza.services.downloadReceipt.utils.Base64Decoder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val serviceModule = module {
    // Dependencies: AuthService, DownloadReceiptRepository, Base64Decoder, CoroutineScope
    factory<DownloadReceiptService> {
        // Each get() is resolved by parameter type, so all four types need a definition in a
        // loaded module.
        DownloadReceiptServiceImpl(get(), get(), get(), get())
    }
    single {
        Base64Decoder(androidContext())
    }
}

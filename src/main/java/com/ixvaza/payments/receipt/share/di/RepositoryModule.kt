/*
 * Registers a Koin factory that builds the receipt-share repository from a
 * ServiceGenerator-created network API and the IO dispatcher.
 */
package com.ixvaza.payments.receipt.share.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.payments.receipt.share.api.ReceiptShareNetworkApi
import com.ixvaza.payments.receipt.share.repository.ReceiptShareRepository
import com.ixvaza.payments.receipt.share.repository.ReceiptShareRepositoryApi

import kotlinx.coroutines.Dispatchers

import org.koin.dsl.module

val repositoryModule = module {
    // A factory definition gives every resolution a new repository instance rather than a shared
    // one.
    factory<ReceiptShareRepository> {
        ReceiptShareRepositoryApi(
            get<ServiceGenerator>().createService(ReceiptShareNetworkApi::class.java),
            Dispatchers.IO
        )
    }
}

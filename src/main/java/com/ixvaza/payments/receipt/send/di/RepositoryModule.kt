/*
 * Provides SendReceiptRepository as a Koin factory backed by SendReceiptRepositoryApi, whose
 * network interface comes from the ServiceGenerator registered under the V4ServiceGenerator
 * qualifier.
 */
package com.ixvaza.payments.receipt.send.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.receipt.send.api.SendReceiptNetworkApi
import com.ixvaza.payments.receipt.send.repository.SendReceiptRepository
import com.ixvaza.payments.receipt.send.repository.SendReceiptRepositoryApi
import org.koin.dsl.module

val repositoryModule = module {
    factory<SendReceiptRepository> {
        SendReceiptRepositoryApi(
            this.get<ServiceGenerator>(V4ServiceGenerator::class).createService(
                SendReceiptNetworkApi::class.java,
            ),
        )
    }
}

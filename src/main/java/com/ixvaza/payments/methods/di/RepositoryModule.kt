/*
 * Registers the repository binding: each request for PaymentMethodsRepository gets a new
 * PaymentMethodsRepositoryApi wrapping a network API that the container's ServiceGenerator
 * creates.
 */
package com.ixvaza.payments.methods.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.payments.methods.api.PaymentMethodsNetworkApi
import com.ixvaza.payments.methods.repository.PaymentMethodsRepository
import com.ixvaza.payments.methods.repository.PaymentMethodsRepositoryApi
import org.koin.dsl.module

val repositoryModule = module {
    factory<PaymentMethodsRepository> {
        PaymentMethodsRepositoryApi(
            get<ServiceGenerator>().createService(PaymentMethodsNetworkApi::class.java)
        )
    }
}

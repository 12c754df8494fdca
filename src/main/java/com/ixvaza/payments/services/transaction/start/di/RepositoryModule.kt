/*
 * Registers both start repositories as Koin factories, so each injection builds a new instance
 * with its dependency resolved by get().
 */
package com.ixvaza.payments.services.transaction.start.di

import com.ixvaza.payments.services.transaction.start.repository.PaymentStartRepositoryApi
import com.ixvaza.payments.services.transaction.start.repository.RefundStartRepositoryApi

import org.koin.dsl.module

val repositoryModule = module {

    factory { PaymentStartRepositoryApi(get()) }

    factory { RefundStartRepositoryApi(get()) }

}

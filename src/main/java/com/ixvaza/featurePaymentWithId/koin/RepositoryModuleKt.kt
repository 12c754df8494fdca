/*
 * Registers the repository as a Koin factory, so every injection gets a new instance.
 */
@file:JvmName("RepositoryModuleKt")

package com.ixvaza.featurePaymentWithId.koin

import com.ixvaza.featurePaymentWithId.repository.PaymentWithIdRepository
import com.ixvaza.featurePaymentWithId.repository.PaymentWithIdRepositoryApi
import org.koin.dsl.module

val repositoryModule = module {
    // Each get() resolves one constructor argument by type, so all three types must be registered
    // in a loaded module.
    factory<PaymentWithIdRepository> { PaymentWithIdRepositoryApi(get(), get(), get()) }
}

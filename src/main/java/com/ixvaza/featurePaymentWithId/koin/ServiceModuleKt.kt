/*
 * Registers PaymentWithIdService as a Koin single, so one Koin container shares one instance.
 */
@file:JvmName("ServiceModuleKt")

package com.ixvaza.featurePaymentWithId.koin

import com.ixvaza.featurePaymentWithId.service.PaymentWithIdService
import org.koin.dsl.module

val serviceModule = module {
    // Both constructor arguments are resolved by type from loaded modules.
    single<PaymentWithIdService> { PaymentWithIdService(get(), get()) }
}
